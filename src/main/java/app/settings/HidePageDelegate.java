/*
 * Binds a HidePageItem to a row inflated from view_hide_page_item. The enabled flag picks which of
 * two groups is visible, and a tap anywhere on the row reports that flag through onHideChanged via
 * HidePageClickListener. Five checkable buttons, for life, year, month, week and day, start
 * checked unless their hide flag is set. Each button gets a ReminderSwitchListener built from its
 * index, this delegate, the holder and one UncheckedCounter shared across the row.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TimeSpan;

import com.torritor.time.R;
import com.torritor.time.widget.CheckableImageButton;

import unnamed.ReminderSwitchListener;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HidePageDelegate extends ItemViewBinder {

    /**
     * Holds the two groups and five buttons, looked up once when the row is created; the casts
     * assume the layout's view types match.
     */
    public static final class HidePageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shown only while the item is enabled.
         */
        public final LinearLayout buttonGroup;
        /**
         * Shown only while the item is not enabled, so exactly one of the two groups is visible.
         */
        public final LinearLayout viewGroup;
        public final CheckableImageButton lifeButton;
        public final CheckableImageButton yearButton;
        public final CheckableImageButton monthButton;
        public final CheckableImageButton weekButton;
        public final CheckableImageButton dayButton;

        public HidePageViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.tab_button_group);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tab_button_group)");
            this.buttonGroup = (LinearLayout) found;
            found = view.findViewById(R.id.tab_view_group);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tab_view_group)");
            this.viewGroup = (LinearLayout) found;
            found = view.findViewById(R.id.btn_life);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_life)");
            this.lifeButton = (CheckableImageButton) found;
            found = view.findViewById(R.id.btn_year);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_year)");
            this.yearButton = (CheckableImageButton) found;
            found = view.findViewById(R.id.btn_month);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_month)");
            this.monthButton = (CheckableImageButton) found;
            found = view.findViewById(R.id.btn_week);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_week)");
            this.weekButton = (CheckableImageButton) found;
            found = view.findViewById(R.id.btn_day);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.btn_day)");
            this.dayButton = (CheckableImageButton) found;
        }
    }

    /**
     * Called with the bound item's enabled value when the row is tapped.
     */
    public final Function1<Boolean, Unit> onHideChanged;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            // Raw binder: a holder or item of another type throws ClassCastException here.
            HidePageViewHolder viewHolder = (HidePageViewHolder) holder;
            HidePageItem pageItem = (HidePageItem) item;
            // Set on the whole row, replacing any listener from a previous bind of this recycled
            // view.
            viewHolder.itemView.setOnClickListener(new HidePageClickListener(this, pageItem));
            viewHolder.buttonGroup.setVisibility(pageItem.enabled ? View.VISIBLE : View.GONE);
            viewHolder.viewGroup.setVisibility(!pageItem.enabled ? View.VISIBLE : View.GONE);
            // Buttons are checked when the page is shown
            UncheckedCounter counter = new UncheckedCounter(viewHolder);
            // Each button's checked state is the inverse of its hide flag; for example, hideWeek
            // true leaves the week button unchecked.
            viewHolder.lifeButton.setChecked(!pageItem.hideLife);
            // Indices 0 to 4 follow the order life, year, month, week, day, and tell the shared
            // listener class which button it serves.
            viewHolder.lifeButton.setOnClickListener(new ReminderSwitchListener(0, this, viewHolder, counter));
            viewHolder.yearButton.setChecked(!pageItem.hideYear);
            viewHolder.yearButton.setOnClickListener(new ReminderSwitchListener(1, this, viewHolder, counter));
            viewHolder.monthButton.setChecked(!pageItem.hideMonth);
            viewHolder.monthButton.setOnClickListener(new ReminderSwitchListener(2, this, viewHolder, counter));
            viewHolder.weekButton.setChecked(!pageItem.hideWeek);
            viewHolder.weekButton.setOnClickListener(new ReminderSwitchListener(3, this, viewHolder, counter));
            viewHolder.dayButton.setChecked(!pageItem.hideDay);
            viewHolder.dayButton.setOnClickListener(new ReminderSwitchListener(4, this, viewHolder, counter));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            View view = inflater.inflate(R.layout.view_hide_page_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…page_item, parent, false)");
            return new HidePageViewHolder(view);
        }
    }

    /**
     * The unchecked cast drops the wildcard so the field's invoke takes a Boolean; a function
     * accepting any supertype of Boolean also accepts a Boolean.
     */
    @SuppressWarnings("unchecked")
    public HidePageDelegate(Function1<? super Boolean, Unit> onHideChanged, Function2<? super TimeSpan, ? super Boolean, Unit> timeSpanListener) {
        this.onHideChanged = (Function1<Boolean, Unit>) onHideChanged;
    }
}
