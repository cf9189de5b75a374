/*
 * Sends a tap on a hide-page row to the delegate's onHideChanged callback with the item's enabled
 * value as bound, not negated.
 */
package app.settings;

import android.view.View;

public final class HidePageClickListener implements View.OnClickListener {

    public final HidePageDelegate delegate;
    public final HidePageItem item;

    @Override
    public final void onClick(View view) {
        this.delegate.onHideChanged.invoke(this.item.enabled);
    }

    public HidePageClickListener(HidePageDelegate delegate, HidePageItem item) {
        this.delegate = delegate;
        this.item = item;
    }
}
