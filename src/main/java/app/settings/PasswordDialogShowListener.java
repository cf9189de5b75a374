/*
 * Runs when the password dialog appears. After 200 ms it focuses the account-name field and, if it
 * has an InputMethodManager, requests the soft keyboard. It then attaches
 * PasswordDialogClickListener instances with actions 0 and 1 to the positive and neutral buttons.
 * Those listeners read this object's dialog, activity and input fields when clicked, so all of
 * them are fixed here at construction.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torritor.time.settings.SettingsActivity;

public final class PasswordDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;
    public final SettingsActivity activity;
    public final EditText accountNameInput;
    /**
     * May be null; focus is still requested, but no keyboard is shown.
     */
    public final InputMethodManager inputMethodManager;
    public final EditText passwordInput;

    public PasswordDialogShowListener(AlertDialog dialog, SettingsActivity settingsActivity, EditText nameInput, InputMethodManager inputMethodManager, EditText passwordInput) {
        this.alertDialog = dialog;
        this.activity = settingsActivity;
        this.accountNameInput = nameInput;
        this.inputMethodManager = inputMethodManager;
        this.passwordInput = passwordInput;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The 200 ms delay defers focusing until after this show callback has finished.
        this.accountNameInput.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PasswordDialogShowListener.this.accountNameInput.requestFocus();
                InputMethodManager manager = PasswordDialogShowListener.this.inputMethodManager;
                // Without a manager the keyboard request is skipped, but focus was already
                // requested above.
                if (manager != null) {
                    manager.showSoftInput(PasswordDialogShowListener.this.accountNameInput, 0);
                }
            }
        }, 200);
        // Listeners set on the buttons themselves replace the dialog's own click handling, so the
        // dialog does not dismiss on its own. getButton only returns buttons once the dialog is shown.
        this.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PasswordDialogClickListener(0, this));
        this.alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new PasswordDialogClickListener(1, this));
    }
}
