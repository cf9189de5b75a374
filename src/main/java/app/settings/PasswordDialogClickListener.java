/*
 * Handles the password dialog's positive and neutral buttons, which PasswordDialogShowListener
 * wires as actions 0 and 1. Action 0 reads the name and password from that listener's inputs. The
 * name must not be empty and must be 1 to 36 characters without whitespace or '+'; then the
 * password is checked. Any failure shows a red hint in the tip view and shakes the field at fault,
 * leaving the dialog open. Once both pass, it calls loginViewModel.login and passes passwordDialog
 * to activity.onDialogSubmitted. Action 1 forwards to SettingsActivity.onNeutralButtonClick.
 */
package app.settings;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import java.util.regex.Pattern;

import material.util.MaterialUtilsKt;

public final class PasswordDialogClickListener implements View.OnClickListener {
    /**
     * 0 runs validation and login, 1 runs the neutral-button branch.
     */
    public final int action;
    /**
     * The PasswordDialogShowListener that created this listener. It is cast back to reach the
     * inputs and the activity.
     */
    public final Object owner;

    public PasswordDialogClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditText passwordEditText;
        TextView textView;
        EditText editText;
        boolean isEmpty = false;
        if (this.action == 0) {
            String accountName = ((PasswordDialogShowListener) this.owner).accountNameInput.getText().toString();
            String password = ((PasswordDialogShowListener) this.owner).passwordInput.getText().toString();
            SettingsActivity activity = ((PasswordDialogShowListener) this.owner).activity;
            AppCompatDialog passwordDialogView = activity.passwordDialog;
            // The views are found on activity.passwordDialog, not on the clicked view. With no
            // dialog all three stay null, and the failure branches only skip their UI updates.
            if (passwordDialogView != null) {
                textView = (TextView) passwordDialogView.findViewById(R.id.text_login_tip);
            } else {
                textView = null;
            }
            if (passwordDialogView != null) {
                editText = ((TextInputLayout) passwordDialogView.findViewById(R.id.username_text_input_layout)).getEditText();
            } else {
                editText = null;
            }
            if (passwordDialogView != null) {
                passwordEditText = (EditText) passwordDialogView.findViewById(R.id.password_input_edit_text);
            } else {
                passwordEditText = null;
            }
            // An empty name is caught before the pattern so it gets its own hint.
            if (accountName.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                if (textView != null) {
                    textView.setText(activity.getString(R.string.account_name_hint));
                }
                if (textView != null) {
                    textView.setTextColor(Color.RED);
                }
                if (editText != null) {
                    MaterialUtilsKt.shakeAnimation(editText);
                }
            } else if (!Pattern.compile("[^\\s+]{1,36}").matcher(accountName).matches()) {
                // The name is not empty but fails the full-string pattern, for example "ann lee",
                // "a+b", or 37 characters or more.
                if (textView != null) {
                    textView.setText(activity.getString(R.string.account_name_hint_not_support_char));
                }
                if (textView != null) {
                    textView.setTextColor(Color.RED);
                }
                if (editText != null) {
                    MaterialUtilsKt.shakeAnimation(editText);
                }
            } else {
                // 6 to 18 letters and digits, neither only digits nor only letters
                Pattern passwordPattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$");
                // For example, "pass99" passes, while "999999", "password" and "pa$$99" fail and
                // return here without logging in.
                if (!passwordPattern.matcher(password).matches()) {
                    if (textView != null) {
                        textView.setText(activity.getString(R.string.password_login_hint));
                    }
                    if (textView != null) {
                        textView.setTextColor(Color.RED);
                    }
                    if (passwordEditText != null) {
                        MaterialUtilsKt.shakeAnimation(passwordEditText);
                    }
                    // The dialog stays open because nothing dismisses it on this path.
                    return;
                }
                LoginViewModel loginViewModel = activity.getLoginViewModel();
                loginViewModel.login(accountName, password);
                // Reached only after both checks pass and the login call has been made.
                activity.onDialogSubmitted(activity.passwordDialog);
            }
        } else if (this.action == 1) {
            SettingsActivity.onNeutralButtonClick(((PasswordDialogShowListener) this.owner).activity);
        } else {
            throw null;
        }
    }
}
