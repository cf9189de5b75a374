package app.card.edit;

import android.view.View;

public final class CardLongClickListener implements View.OnLongClickListener {

    public final CardAdapter adapter;
    public final CardData holder;

    @Override
    public final boolean onLongClick(View view) {
        // Non-deletable items return false, so the long press is not consumed and the callback
        // never runs.
        if (holder.getDeletable()) {
            // Unboxing throws if the callback returns null.
            return (Boolean) this.adapter.onItemLongClick.invoke(this.holder);
        } else {
            return false;
        }
    }

    public CardLongClickListener(final CardAdapter adapter, final CardData holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
