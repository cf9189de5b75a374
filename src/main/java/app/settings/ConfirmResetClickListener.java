/*
 * Confirm handler for a reset prompt: it logs the user out through the activity's login view
 * model, then refreshes the activity's views, in that order.
 */
package app.settings;

import android.content.DialogInterface;

import com.torritor.time.settings.SettingsActivity;

public final class ConfirmResetClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public ConfirmResetClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.getLoginViewModel().logout(this.activity);
        this.activity.refreshViews();
    }
}
