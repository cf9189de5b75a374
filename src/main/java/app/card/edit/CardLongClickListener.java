/*
 * On a long press, calls the adapter's onItemLongClick only for deletable items. Otherwise it
 * returns false, so the press is left unhandled.
 */
package app.card.edit;

import android.view.View;

public final class CardLongClickListener implements View.OnLongClickListener {

    public final CardAdapter adapter;
    public final CardData item;

    @Override
    public final boolean onLongClick(View view) {
        if (item.getDeletable()) {
            // The callback's Boolean is unboxed here and returned as whether the long press was
            // consumed.
            return (Boolean) this.adapter.onItemLongClick.invoke(this.item);
        } else {
            return false;
        }
    }

    public CardLongClickListener(final CardAdapter adapter, final CardData item) {
        this.adapter = adapter;
        this.item = item;
    }
}
