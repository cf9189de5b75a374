/*
 * Handles taps in SettingsActivity dialogs. Kind 0 opens a second dialog that shows the stored
 * account password, with copy and cancel buttons. Kind 1 logs the user out through the activity's
 * login view model, then refreshes the settings views. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import app.bmob.UserStore;
import app.settings.CopyPasswordClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import java.util.Objects;

public final class InfoDialogListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.kind;
        if (n2 != 0) {
            if (n2 == 1) {
                SettingsActivity settingsActivity = (SettingsActivity)this.activity;
                // Logout runs before refreshViews so the refreshed screen reads the reset
                // values.
                settingsActivity.getLoginViewModel().logout((SettingsActivity)this.activity);
                ((SettingsActivity)this.activity).refreshViews();
                return;
            }
            throw null;
        }
        SettingsActivity settingsActivity = (SettingsActivity)this.activity;
        Objects.requireNonNull(settingsActivity);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsActivity, R.style.AlertDialogTheme);
        String string = settingsActivity.getString(R.string.account_password_title);
        builder.setTitle(string);
        // The password from UserStore is formatted into the message resource as its only argument.
        String string2 = settingsActivity.getString(R.string.account_password_message, new Object[]{UserStore.getPassword()});
        builder.setMessage(string2);
        // Copying is handled by CopyPasswordClickListener, which is given the activity. The cancel
        // button has a null listener, so it only dismisses the dialog.
        builder.setPositiveButton(settingsActivity.getString(R.string.copy), new CopyPasswordClickListener(settingsActivity));
        builder.setNegativeButton(settingsActivity.getString(R.string.cancel), null);
        builder.show();
    }

    public InfoDialogListener(int n, Object object) {
        this.kind = n;
        this.activity = object;
    }
}
