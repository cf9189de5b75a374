/*
 * Sets up the account-entry dialog each time it appears. After a short delay it focuses the text
 * field and raises the soft keyboard. It also takes over the positive button's clicks, so the
 * dialog stays open until the entered account passes VipManager's validator. On each press the
 * text is validated, and the ordinal of the result picks the outcome: shake the input layout,
 * shake it and show a toast, or hand the account to the restore view model and dismiss the
 * activity's account dialog.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import app.billing2.ValidationResult;
import app.billing2.VipManager;
import material.util.MaterialUtilsKt;

public final class AccountDialogShowListener2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final SettingsActivity activity;
    public final EditText accountInput;
    public final InputMethodManager inputMethodManager;

    public AccountDialogShowListener2(AlertDialog alertDialog, SettingsActivity settingsActivity, EditText editText, InputMethodManager inputMethodManager) {
        this.dialog = alertDialog;
        this.activity = settingsActivity;
        this.accountInput = editText;
        this.inputMethodManager = inputMethodManager;
    }

    public final void onShow(DialogInterface dialogInterface) {
        // Focus and keyboard wait 200 ms after show. A null InputMethodManager only skips the
        // keyboard; focus is still requested.
        this.accountInput.postDelayed(new Runnable() {
            public final void run() {
                AccountDialogShowListener2.this.accountInput.requestFocus();
                InputMethodManager inputMethodManager = AccountDialogShowListener2.this.inputMethodManager;
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(AccountDialogShowListener2.this.accountInput, 0);
                }
            }
        }, 200);
        // -1 is DialogInterface.BUTTON_POSITIVE. Putting a View listener on the button itself,
        // instead of a dialog click listener, stops a press from dismissing the dialog on its own,
        // so rejected input leaves it open.
        this.dialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(final View view) {
                final String account = AccountDialogShowListener2.this.accountInput.getText().toString();
                final SettingsActivity settingsActivity = AccountDialogShowListener2.this.activity;
                ValidationResult result = VipManager.validator.validate(account);
                AppCompatDialog accountDialog = settingsActivity.accountDialog;
                // This is null when the activity holds no account dialog; every case below then
                // skips the shake but still runs its other steps.
                final TextInputLayout textInputLayout = accountDialog != null ? (TextInputLayout) accountDialog.findViewById(R.id.text_input_layout) : null;
                // Ordinal 0 only shakes; 1 to 3 shake and show the invalid-account toast; 4
                // submits and dismisses; any other ordinal does nothing.
                switch (result.ordinal()) {
                    case 0:
                        if (textInputLayout != null) {
                            MaterialUtilsKt.shakeAnimation(textInputLayout);
                            return;
                        }
                        return;
                    case 1:
                    case 2:
                    case 3:
                        if (textInputLayout != null) {
                            MaterialUtilsKt.shakeAnimation(textInputLayout);
                        }
                        Toast.makeText(settingsActivity, settingsActivity.getString(R.string.prompt_account_invalid), 0).show();
                        return;
                    case 4:
                        // Only this outcome closes the dialog, and it passes the raw, untrimmed
                        // text to checkPayCode.
                        settingsActivity.getRestoreViewModel().checkPayCode(account);
                        settingsActivity.dismissDialog(settingsActivity.accountDialog);
                        return;
                    default:
                        return;
                }
            }
        });
    }
}
