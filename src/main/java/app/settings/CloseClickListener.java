/*
 * Forwards a tap on the title bar's close button to close() on the SettingsListener held by the
 * given TitleBarDelegate.
 */
package app.settings;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final TitleBarDelegate delegate;

    @Override
    public final void onClick(View view) {
        this.delegate.listener.close();
    }

    public CloseClickListener(TitleBarDelegate delegate) {
        this.delegate = delegate;
    }
}
