/*
 * Renders each CardData as a rounded, theme-coloured card in a MultiType list and hands taps and
 * long presses to the two callbacks given to the constructor. onCreateViewHolder inflates the
 * layout, and CardViewHolder looks up its child views once. onBindViewHolder then writes the item
 * into those views and installs new listener objects that capture the current item. Long presses
 * reach their callback only through CardLongClickListener, which first checks whether the item can
 * be deleted.
 */
package app.card.edit;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.billing2.VipManager;
import app.ui.AnimatedClickListener;

import com.torritor.time.R;
import com.torritor.time.widget.BubbleLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Binds CardData to the view_main_card_item layout. Holders are reused across items, so every bind sets
 * each view's state both ways, visible and gone.
 */
public final class CardAdapter extends ItemViewBinder<CardData, CardAdapter.CardViewHolder> {

    /**
     * CardClickListener calls this on every tap. It is public so the listener classes in this
     * package can reach it.
     */
    public final Function1<CardData, Unit> onItemClick;
    /**
     * The Boolean it returns becomes the long-click result given back to the view system, where
     * true marks the press as handled.
     */
    public final Function1<CardData, Boolean> onItemLongClick;

    /**
     * Inflates view_main_card_item without attaching it to parent; the returned holder's view is
     * attached later.
     */
    @NotNull
    @Override
    public CardViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_main_card_item, parent, false);
        return new CardViewHolder(itemView);
    }

    /**
     * The listeners are replaced on every bind, so a recycled holder always reports the item it
     * now shows and never the one bound to it before.
     */
    @Override
    public void onBindViewHolder(@NotNull CardViewHolder holder, @NotNull CardData item) {
        final View itemView = holder.itemView;
        // CardClickListener runs through AnimatedClickListener here, unlike the row layout, which
        // uses its tap listener directly.
        itemView.setOnClickListener(new AnimatedClickListener(new CardClickListener(this, item), false));
        itemView.setOnLongClickListener(new CardLongClickListener(this, item));

        FrameLayout cardLayout = holder.getCardLayout();
        // The alpha is set on the card container, so it also fades the icon and texts inside it.
        cardLayout.setAlpha(item.alpha);
        // A new drawable is built on each bind, so changing one card's colour or radius cannot
        // affect another card's background.
        GradientDrawable drawable = new GradientDrawable();
        // 9dp in pixels
        float cornerRadius = 9 * Resources.getSystem().getDisplayMetrics().density;
        // For example, a system density of 3.0 gives a radius of 27 px. The density comes from
        // Resources.getSystem(), not from the view's own context.
        drawable.setCornerRadius(cornerRadius);
        // The same theme colour also tints the day text below, so the card fill and the number
        // stay matched.
        drawable.setColor(item.getIcon().getTheme().getColor());
        cardLayout.setBackground(drawable);
        // With the outline taken from the rounded background, any outline-based clipping follows
        // the 9dp corners. Elevation is reset to zero on each bind, so the card casts no shadow.
        cardLayout.setElevation(0);
        cardLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);


        // icon
        holder.getIcon().setImageResource(item.getIcon().getImage().getResId());

        // text
        holder.getTitle().setText(item.getName());
        holder.getDate().setText(item.getDateText());
        holder.getDay().setText(item.getDayText());
        holder.getDay().setTextColor(item.getIcon().getTheme().getColor());

        // vip logo
        holder.getVipLogo().setVisibility(VipManager.instance.isVip() && !item.isRemind ? View.VISIBLE : View.GONE);

        // top logo
        holder.getTopLogo().setVisibility(item.isTop ? View.VISIBLE : View.GONE);

        // bubble
        holder.getBubble().setVisibility(item.isShowPop ? View.VISIBLE : View.GONE);
        // The bubble text is written even while the bubble is gone, so it already shows the
        // current day text when it becomes visible.
        holder.getBubbleText().setText(item.getDayText());
    }


    /**
     * The wildcard parameters accept callbacks declared for any supertype of CardData. The
     * unchecked casts only narrow their stored type, and only CardData values are ever passed to
     * them.
     */
    public CardAdapter(@NotNull Function1<? super CardData, Unit> onItemClick, @NotNull Function1<? super CardData, Boolean> onItemLongClick) {
        this.onItemClick = (Function1<CardData, Unit>) onItemClick;
        this.onItemLongClick = (Function1<CardData, Boolean>) onItemLongClick;
    }

    /**
     * Holds the child views found once in the constructor, so binding does no view lookups.
     */
    public final static class CardViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final FrameLayout cardLayout;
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
        public final FrameLayout getCardLayout() {
            return this.cardLayout;
        }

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
         * The inflated layout must contain each id below with a matching view type, or the cast
         * throws ClassCastException.
         */
        public CardViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.card_layout);
            this.cardLayout = (FrameLayout) view;


            view = itemView.findViewById(R.id.img_card_icon);
            this.icon = (ImageView) view;

            view = itemView.findViewById(R.id.text_card_title);
            this.title = (TextView) view;

            view = itemView.findViewById(R.id.text_card_date);
            this.date = (TextView) view;

            view = itemView.findViewById(R.id.text_card_day);
            this.day = (TextView) view;

            // The view with id img_remind_close is kept as vipLogo. Binding shows it only for VIP
            // users on items whose isRemind is false.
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
