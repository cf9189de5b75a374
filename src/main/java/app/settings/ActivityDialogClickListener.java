/*
 * Forwards any click on the dialog, whatever the button or dialog, to
 * SettingsActivity.onDialogConfirmed for the stored activity.
 */
package app.settings;

import android.content.DialogInterface;

import com.torritor.time.settings.SettingsActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public ActivityDialogClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity.onDialogConfirmed(this.activity);
    }
}
