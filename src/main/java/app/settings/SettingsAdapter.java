/*
 * Binds SettingItem values to the view_setting_item row layout for a multitype list. Each bind
 * wires new listeners that carry the item's key to the two callbacks given at construction:
 * onItemClick for taps on the row and onSwitchChanged for switch toggles. Because holders are
 * recycled, every bind sets every part of the row (title, colour, arrow, right text and image,
 * switch visibility and state, divider), so nothing from a previous item shows through.
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torritor.time.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends ItemViewBinder {
    public final Function1<SettingKey, Unit> onItemClick;
    public final Function2<SettingKey, Boolean, Unit> onSwitchChanged;

    /**
     * Looks up the row's six child views once per holder. Each lookup is checked with
     * checkNotNullExpressionValue, which throws if the layout lacks one of the ids.
     */
    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final View dividerView;
        public final ImageView arrowView;
        public final ImageView rightImageView;
        public final TextView rightTextView;
        public final SwitchMaterial switchView;
        public final TextView titleView;

        public SettingViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.text_title);
            Intrinsics.checkNotNullExpressionValue(this.titleView, "itemView.findViewById(R.id.text_title)");
            this.arrowView = view.findViewById(R.id.img_arrow_right);
            Intrinsics.checkNotNullExpressionValue(this.arrowView, "itemView.findViewById(R.id.img_arrow_right)");
            this.rightTextView = view.findViewById(R.id.text_right);
            Intrinsics.checkNotNullExpressionValue(this.rightTextView, "itemView.findViewById(R.id.text_right)");
            this.rightImageView = view.findViewById(R.id.img_right);
            Intrinsics.checkNotNullExpressionValue(this.rightImageView, "itemView.findViewById(R.id.img_right)");
            this.switchView = view.findViewById(R.id.switch_right);
            Intrinsics.checkNotNullExpressionValue(this.switchView, "itemView.findViewById(R.id.switch_right)");
            this.dividerView = view.findViewById(R.id.view_divider);
            Intrinsics.checkNotNullExpressionValue(this.dividerView, "itemView.findViewById(R.id.view_divider)");
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        } else if (viewGroup != null) {
            // Inflated with attachToRoot false, so the parent's layout params apply while the
            // RecyclerView adds the view itself.
            View inflate = layoutInflater.inflate(R.layout.view_setting_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…ting_item, parent, false)");
            return new SettingViewHolder(inflate);
        } else {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        SettingViewHolder settingViewHolder = (SettingViewHolder) viewHolder;
        SettingItem settingItem = (SettingItem) item;
        // Starts as GONE and becomes VISIBLE only when showArrow is set.
        int arrowVisibility = View.GONE;
        if (settingViewHolder == null) {
            Intrinsics.checkNotNullParameter(settingViewHolder, "holder");
            throw null;
        } else if (settingItem != null) {
            View view = settingViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            Context context = view.getContext();
            // A new listener is set on every bind, so a tap reports this item's key and not the
            // key of the item the recycled holder showed before.
            settingViewHolder.itemView.setOnClickListener(new SettingItemClickListener(this, settingItem));
            settingViewHolder.titleView.setText(settingItem.title);
            int titleColor = settingItem.titleColor;
            // A titleColor of 0 means no explicit colour, so the secondary text colour from
            // resources is used. A fully transparent ARGB value is also 0 and gets the same
            // fallback.
            if (titleColor != 0) {
                settingViewHolder.titleView.setTextColor(titleColor);
            } else {
                settingViewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_text_secondary));
            }
            ImageView imageView = settingViewHolder.arrowView;
            boolean showArrow = settingItem.showArrow;
            int switchVisibility = View.VISIBLE;
            if (showArrow) {
                arrowVisibility = View.VISIBLE;
            }
            imageView.setVisibility(arrowVisibility);
            // A null rightText still goes through setText, which clears the text left by a
            // previous item.
            settingViewHolder.rightTextView.setText(settingItem.rightText);
            settingViewHolder.rightImageView.setImageResource(settingItem.rightImage);
            SwitchMaterial switchMaterial = settingViewHolder.switchView;
            if (!settingItem.showSwitch) {
                switchVisibility = View.GONE;
            }
            switchMaterial.setVisibility(switchVisibility);
            // The old listener is removed before setChecked. Otherwise restoring the bound state
            // on a recycled holder would fire onSwitchChanged, with the previous item's key, as if
            // the user had toggled it. The new listener is attached only afterwards.
            settingViewHolder.switchView.setOnCheckedChangeListener(null);
            settingViewHolder.switchView.setChecked(settingItem.switchOpen);
            settingViewHolder.switchView.setOnCheckedChangeListener(new SettingSwitchListener(this, settingItem));
            int dividerColor = ContextCompat.getColor(context, R.color.divider_color);
            View dividerView = settingViewHolder.dividerView;
            if (settingItem.fullDivider) {
                // A full-width divider is a plain colour fill and returns early, skipping the
                // inset below.
                dividerView.setBackground(new ColorDrawable(dividerColor));
                return;
            }
            // Non-full dividers are inset by 40dp on the left
            ColorDrawable colorDrawable = new ColorDrawable(dividerColor);
            Resources system = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            // Density comes from Resources.getSystem(), not from the row's context. Example: at
            // density 2.75, 40 * 2.75 = 110, so the line starts 110 px from the left edge. The
            // cast truncates, so 40 * 1.33 = 53.2 gives 53.
            int inset = (int) (system.getDisplayMetrics().density * 40);
            Drawable drawable = new InsetDrawable(colorDrawable, inset, 0, 0, 0);
            dividerView.setBackground(drawable);
        } else {
            Intrinsics.checkNotNullParameter(settingItem, "item");
            throw null;
        }
    }

    /**
     * The casts only narrow the wildcard generic types; the same function objects are stored and
     * called.
     */
    public SettingsAdapter(Function1<? super SettingKey, Unit> onItemClick, Function2<? super SettingKey, ? super Boolean, Unit> onSwitchChanged) {
        this.onItemClick = (Function1<SettingKey, Unit>) onItemClick;
        this.onSwitchChanged = (Function2<SettingKey, Boolean, Unit>) onSwitchChanged;
    }
}
