/*
 * Renders each CardData as a compact list row with a tinted icon and hands taps and long presses
 * to the callbacks given to the constructor. RowViewHolder caches the row's child views once, and
 * onBindViewHolder fills them on every bind. The day column's font, size and opacity depend on the
 * item's row-specific flags.
 */
package app.card.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.billing2.VipManager;

import com.torritor.time.R;
import com.torritor.time.widget.BubbleLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Binds CardData to the view_main_row_item layout. It follows the same callback rules as CardAdapter,
 * but the day column shows row-specific text.
 */
public final class RowAdapter extends ItemViewBinder<CardData, RowAdapter.RowViewHolder> {

    /**
     * RowClickListener calls this on every tap of a row.
     */
    public final Function1<CardData, Unit> onItemClick;
    /**
     * RowLongClickListener calls this only for deletable items, and its result is returned as the
     * long-click consumed flag.
     */
    public final Function1<CardData, Boolean> onItemLongClick;

    @NotNull
    @Override
    public RowAdapter.RowViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_main_row_item, parent, false);
        return new RowAdapter.RowViewHolder(itemView);
    }

    /**
     * Typeface, text size and alpha are written in both branches on every bind, so a reused row
     * never keeps the day styling of an earlier item.
     */
    @Override
    public void onBindViewHolder(@NotNull RowAdapter.RowViewHolder holder, @NotNull CardData item) {
        final View itemView = holder.itemView;
        final Context context = itemView.getContext();
        // The tap listener is attached directly, with no AnimatedClickListener wrapper as on
        // cards.
        itemView.setOnClickListener(new RowClickListener(this, item));
        itemView.setOnLongClickListener(new RowLongClickListener(this, item));

        // The theme colour tints the icon view's own background instead of drawing a new shape as
        // the card layout does.
        holder.getIcon().setBackgroundTintList(ColorStateList.valueOf(item.getIcon().getTheme().getColor()));
        holder.getIcon().setImageResource(item.getIcon().getImage().getResId());

        holder.getTitle().setText(item.getName());
        holder.getDate().setText(item.getDateText());

        // ui
        holder.getDay().setText(item.rowDayText);
        // Numeric day text uses the bundled font, and any other text uses the system default
        // typeface.
        holder.getDay().setTypeface(item.isRowDayTextNumber() ? ResourcesCompat.getFont(context, R.font.fugitigirlcolor_regular) : Typeface.DEFAULT);
        // setTextSize(float) takes scaled pixels (sp), so numeric text shows at 40sp and other
        // text at 30sp.
        holder.getDay().setTextSize(item.isRowDayTextNumber() ? 40F : 30F);

        // The day text is half transparent only when both conditions hold. For example, days = 3
        // with isRowDayTextTime true gives 0.5, while days = 0 gives 1 whatever the flag.
        holder.getDay().setAlpha(item.days > 0 && item.isRowDayTextTime ? 0.5F : 1F);

        // vip logo
        holder.getVipLogo().setVisibility(VipManager.instance.isVip() && !item.isRemind ? View.VISIBLE : View.GONE);

        // top logo
        holder.getTopLogo().setVisibility(item.isTop ? View.VISIBLE : View.GONE);

        // bubble
        holder.getBubble().setVisibility(item.isShowPop ? View.VISIBLE : View.GONE);
        // The bubble shows the item's general day text, not rowDayText, and it is set even while
        // the bubble is hidden.
        holder.getBubbleText().setText(item.getDayText());
    }

    /**
     * The unchecked casts narrow the wildcard callback types for storage, and only CardData values
     * are ever passed to them.
     */
    public RowAdapter(@NotNull Function1<? super CardData, Unit> onItemClick, @NotNull Function1<? super CardData, Boolean> onItemLongClick) {
        this.onItemClick = (Function1<CardData, Unit>) onItemClick;
        this.onItemLongClick = (Function1<CardData, Boolean>) onItemLongClick;
    }

    /**
     * Caches the row's child views once at construction. It uses the same img_remind_close,
     * img_top, bubble_layout and bubble_text ids as the card layout.
     */
    public final static class RowViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ImageView icon;

        @NotNull
        public final TextView title;

        @NotNull
        public final TextView date;

        @NotNull
        public final TextView day;

        @NotNull
        public final ImageView vipLogo;

        @NotNull
        public final ImageView topLogo;

        @NotNull
        public final BubbleLayout bubble;

        @NotNull
        public final TextView bubbleText;

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final TextView getTitle() {
            return this.title;
        }

        @NotNull
        public final TextView getDate() {
            return this.date;
        }

        @NotNull
        public final TextView getDay() {
            return this.day;
        }

        @NotNull
        public final ImageView getVipLogo() {
            return this.vipLogo;
        }

        @NotNull
        public final ImageView getTopLogo() {
            return this.topLogo;
        }

        @NotNull
        public final BubbleLayout getBubble() {
            return this.bubble;
        }


        @NotNull
        public final TextView getBubbleText() {
            return this.bubbleText;
        }

        /**
         * Each id must exist in view_main_row_item with the view type it is cast to.
         */
        public RowViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.img_row_icon);
            this.icon = (ImageView) view;

            view = itemView.findViewById(R.id.text_row_title);
            this.title = (TextView) view;

            view = itemView.findViewById(R.id.text_row_date);
            this.date = (TextView) view;

            view = itemView.findViewById(R.id.text_row_day);
            this.day = (TextView) view;

            view = itemView.findViewById(R.id.img_remind_close);
            this.vipLogo = (ImageView) view;

            view = itemView.findViewById(R.id.img_top);
            this.topLogo = (ImageView) view;

            view = itemView.findViewById(R.id.bubble_layout);
            this.bubble = (BubbleLayout) view;

            view = itemView.findViewById(R.id.bubble_text);
            this.bubbleText = (TextView) view;
        }
    }
}
