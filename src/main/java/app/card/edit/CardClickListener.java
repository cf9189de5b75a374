/*
 * Forwards a tap on a card to the adapter's onItemClick along with the item captured when the card
 * was bound.
 */
package app.card.edit;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {

    public final CardAdapter adapter;
    public final CardData item;

    @Override
    public final void onClick(View view) {
        adapter.onItemClick.invoke(this.item);
    }
    public CardClickListener(final CardAdapter adapter, final CardData item) {
        this.adapter = adapter;
        this.item = item;
    }
}
