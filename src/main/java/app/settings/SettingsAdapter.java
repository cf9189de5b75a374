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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torritor.time.R;

import v.s.b.f;

public final class SettingsAdapter extends e.d.a.d {
    public final v.s.a.l<SettingKey, v.m> onItemClick;
    public final v.s.a.p<SettingKey, Boolean, v.m> onSwitchChanged;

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
            f.b(findViewById, "itemView.findViewById(R.id.text_title)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.img_arrow_right);
            f.b(findViewById2, "itemView.findViewById(R.id.img_arrow_right)");
            this.arrowView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.text_right);
            f.b(findViewById3, "itemView.findViewById(R.id.text_right)");
            this.rightTextView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.img_right);
            f.b(findViewById4, "itemView.findViewById(R.id.img_right)");
            this.rightImageView = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.switch_right);
            f.b(findViewById5, "itemView.findViewById(R.id.switch_right)");
            this.switchView = (SwitchMaterial) findViewById5;
            View findViewById6 = view.findViewById(R.id.view_divider);
            f.b(findViewById6, "itemView.findViewById(R.id.view_divider)");
            this.dividerView = findViewById6;
        }
    }

    public RecyclerView.ViewHolder c(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            f.f("inflater");
            throw null;
        } else if (viewGroup != null) {
            View inflate = layoutInflater.inflate(R.layout.item_setting_item, viewGroup, false);
            f.b(inflate, "inflater.inflate(R.layou…ting_item, parent, false)");
            return new SettingViewHolder(inflate);
        } else {
            f.f("parent");
            throw null;
        }
    }

    public void a(RecyclerView.ViewHolder viewHolder, Object item) {
        SettingViewHolder settingViewHolder = (SettingViewHolder) viewHolder;
        SettingItem settingItem = (SettingItem) item;
        int arrowVisibility = 8;
        if (settingViewHolder == null) {
            f.f("holder");
            throw null;
        } else if (settingItem != null) {
            View view = settingViewHolder.itemView;
            f.b(view, "holder.itemView");
            Context context = view.getContext();
            settingViewHolder.itemView.setOnClickListener(new SettingItemClickListener(this, settingItem));
            settingViewHolder.titleView.setText(settingItem.title);
            int titleColor = settingItem.titleColor;
            if (titleColor != 0) {
                settingViewHolder.titleView.setTextColor(titleColor);
            } else {
                settingViewHolder.titleView.setTextColor(r.j.c.a.a(context, R.color.color_text_secondary));
            }
            ImageView imageView = settingViewHolder.arrowView;
            boolean showArrow = settingItem.showArrow;
            int switchVisibility = 0;
            if (showArrow) {
                arrowVisibility = 0;
            }
            imageView.setVisibility(arrowVisibility);
            settingViewHolder.rightTextView.setText(settingItem.rightText);
            settingViewHolder.rightImageView.setImageResource(settingItem.rightImage);
            SwitchMaterial switchMaterial = settingViewHolder.switchView;
            if (!settingItem.showSwitch) {
                switchVisibility = 8;
            }
            switchMaterial.setVisibility(switchVisibility);
            settingViewHolder.switchView.setOnCheckedChangeListener(null);
            settingViewHolder.switchView.setChecked(settingItem.switchOpen);
            settingViewHolder.switchView.setOnCheckedChangeListener(new SettingSwitchListener(this, settingItem));
            int dividerColor = r.j.c.a.a(context, R.color.divider_color);
            View view2 = settingViewHolder.dividerView;
            if (settingItem.fullDivider) {
                view2.setBackground(new ColorDrawable(dividerColor));
                return;
            }
            // Non-full dividers are inset by 40dp on the left
            ColorDrawable colorDrawable = new ColorDrawable(dividerColor);
            Resources system = Resources.getSystem();
            f.b(system, "Resources.getSystem()");
            int inset = (int) (system.getDisplayMetrics().density * ((float) 40));
            Drawable drawable = new InsetDrawable(colorDrawable, inset, 0, 0, 0);
            view2.setBackground(drawable);
        } else {
            f.f("item");
            throw null;
        }
    }

    public SettingsAdapter(v.s.a.l<? super SettingKey, v.m> onItemClick, v.s.a.p<? super SettingKey, ? super Boolean, v.m> onSwitchChanged) {
        this.onItemClick = (v.s.a.l<SettingKey, v.m>) onItemClick;
        this.onSwitchChanged = (v.s.a.p<SettingKey, Boolean, v.m>) onSwitchChanged;
    }
}
