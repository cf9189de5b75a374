package app.settings;

import android.view.View;

/**
 * Reports a click on the hide-page row to the delegate's callback.
 */
public final class HidePageClickListener implements View.OnClickListener {

    public final HidePageDelegate delegate;
    public final HidePageItem item;

    @Override
    public final void onClick(View view) {
        Boolean enabled;
        // Passes the enabled state the row was bound with, unchanged. A stale item keeps passing
        // its old state until the row is rebound.
        if (!this.item.enabled) {
            enabled = false;
        } else {
            enabled = true;
        }
        this.delegate.onHideChanged.invoke(enabled);
    }

    public HidePageClickListener(HidePageDelegate delegate, HidePageItem item) {
        this.delegate = delegate;
        this.item = item;
    }
}
