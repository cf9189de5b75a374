/*
 * Dialog click handler for SettingsActivity: action 0 only refreshes its views, while action 1
 * first calls SettingsActivity.updateEnabled with false and then refreshes. The index of the
 * clicked button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.torritor.time.settings.SettingsActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object activity;

    public SettingsClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        if (i2 != 0) {
            if (i2 == 1) {
                // The update comes before refreshViews, so the refresh runs after the change.
                SettingsActivity.updateEnabled((SettingsActivity) this.activity, false);
                ((SettingsActivity) this.activity).refreshViews();
            } else {
                throw null;
            }
        } else {
            SettingsActivity settingsActivity = (SettingsActivity) this.activity;
            SettingsActivity.Companion companion = SettingsActivity.Companion;
            settingsActivity.refreshViews();
        }
    }
}
