/*
 * Once the dialog is shown, it replaces the positive button's click handling so the dialog closes
 * only when the checkbox is ticked. A click with the box ticked records "privacy_policy_shown" as
 * true in the "default" preferences and then dismisses. A click without it does nothing.
 */
package app.guide;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import app.storage.PreferenceStore;

import androidx.appcompat.app.AlertDialog;

public final class PrivacyDialogListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final CheckBox checkBox;

    public PrivacyDialogListener(AlertDialog dialog, CheckBox checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button is only available after show, hence onShow; a custom listener here replaces
        // AlertDialog's automatic dismiss on click.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PrivacyDialogListener.this.checkBox.isChecked()) {
                    PreferenceStore.getPreferences("default").putBoolean("privacy_policy_shown", true);
                    PrivacyDialogListener.this.dialog.dismiss();
                }
            }
        });
    }
}
