/*
 * Passes every tap on the VIP row to the adapter's onClick callback without passing any item data.
 */
package app.card.edit;

import android.view.View;

public final class VipClickListener2 implements View.OnClickListener {

    public final VipAdapter adapter;

    @Override
    public final void onClick(View view) {
        this.adapter.onClick.invoke();
    }

    public VipClickListener2(VipAdapter adapter) {
        this.adapter = adapter;
    }
}
