/*
 * Forwards a tap on the privacy policy text to openPrivacyPolicy() on the SettingsListener held by
 * its PrivacyPolicyDelegate.
 */
package app.settings;

import android.view.View;

public final class PrivacyClickListener implements View.OnClickListener {

    public final PrivacyPolicyDelegate delegate;

    @Override
    public final void onClick(View view) {
        this.delegate.listener.openPrivacyPolicy();
    }

    public PrivacyClickListener(PrivacyPolicyDelegate delegate) {
        this.delegate = delegate;
    }
}
