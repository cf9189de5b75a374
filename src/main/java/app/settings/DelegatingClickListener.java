/*
 * Forwards every click to the given AccountAdapter's clickListener, reading that field on each
 * click rather than capturing it once.
 */
package app.settings;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final AccountAdapter delegate;

    public DelegatingClickListener(AccountAdapter accountAdapter) {
        this.delegate = accountAdapter;
    }

    public final void onClick(View view) {
        this.delegate.clickListener.onClick(view);
    }
}
