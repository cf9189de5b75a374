/*
 * Forwards a tap on a row to the adapter's onItemClick along with the item captured when the row
 * was bound.
 */
package app.card.edit;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {

    public final RowAdapter adapter;
    public final CardData item;

    @Override
    public final void onClick(View view) {
        adapter.onItemClick.invoke(this.item);
    }
    public RowClickListener(final RowAdapter adapter, final CardData item) {
        this.adapter = adapter;
        this.item = item;
    }
}
