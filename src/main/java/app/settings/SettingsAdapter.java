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

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final View dividerView;
        public final ImageView arrowView;
        public final ImageView rightImageView;
        public final TextView rightTextView;
        public final SwitchMaterial switchView;
        public final TextView titleView;

        public SettingViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.text_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.text_title)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.img_arrow_right);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.img_arrow_right)");
            this.arrowView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.text_right);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.text_right)");
            this.rightTextView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.img_right);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.img_right)");
            this.rightImageView = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.switch_right);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.switch_right)");
            this.switchView = (SwitchMaterial) findViewById5;
            View findViewById6 = view.findViewById(R.id.view_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.view_divider)");
            this.dividerView = findViewById6;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        } else if (viewGroup != null) {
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
        int arrowVisibility = View.GONE;
        if (settingViewHolder == null) {
            Intrinsics.checkNotNullParameter(settingViewHolder, "holder");
            throw null;
        } else if (settingItem != null) {
            View view = settingViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            Context context = view.getContext();
            settingViewHolder.itemView.setOnClickListener(new SettingItemClickListener(this, settingItem));
            settingViewHolder.titleView.setText(settingItem.title);
            int titleColor = settingItem.titleColor;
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
            settingViewHolder.rightTextView.setText(settingItem.rightText);
            settingViewHolder.rightImageView.setImageResource(settingItem.rightImage);
            SwitchMaterial switchMaterial = settingViewHolder.switchView;
            if (!settingItem.showSwitch) {
                switchVisibility = View.GONE;
            }
            switchMaterial.setVisibility(switchVisibility);
            settingViewHolder.switchView.setOnCheckedChangeListener(null);
            settingViewHolder.switchView.setChecked(settingItem.switchOpen);
            settingViewHolder.switchView.setOnCheckedChangeListener(new SettingSwitchListener(this, settingItem));
            int dividerColor = ContextCompat.getColor(context, R.color.divider_color);
            View dividerView = settingViewHolder.dividerView;
            if (settingItem.fullDivider) {
                dividerView.setBackground(new ColorDrawable(dividerColor));
                return;
            }
            // Non-full dividers are inset by 40dp on the left
            ColorDrawable colorDrawable = new ColorDrawable(dividerColor);
            Resources system = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            int inset = (int) (system.getDisplayMetrics().density * 40);
            Drawable drawable = new InsetDrawable(colorDrawable, inset, 0, 0, 0);
            dividerView.setBackground(drawable);
        } else {
            Intrinsics.checkNotNullParameter(settingItem, "item");
            throw null;
        }
    }

    public SettingsAdapter(Function1<? super SettingKey, Unit> onItemClick, Function2<? super SettingKey, ? super Boolean, Unit> onSwitchChanged) {
        this.onItemClick = (Function1<SettingKey, Unit>) onItemClick;
        this.onSwitchChanged = (Function2<SettingKey, Boolean, Unit>) onSwitchChanged;
    }
}
