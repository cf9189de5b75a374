/*
 * Prepares a code-entry dialog once it appears. It focuses the input field with the soft keyboard,
 * then takes over the positive button. On a click, the typed code is handed to the restore view
 * model method that matches the OrderIdType given at construction, and the dialog then closes. The
 * restore calls for the first two types also require VipManager to report their channel as
 * enabled.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.billing2.VipManager;
import com.torritor.time.settings.SettingsActivity;

public final class InputDialogShowListener implements DialogInterface.OnShowListener {

    public final EditText inputField;
    public final OrderIdType payType;
    public final InputMethodManager inputMethodManager;
    public final AlertDialog dialog;
    public final SettingsActivity activity;

    public InputDialogShowListener(AlertDialog alertDialog, SettingsActivity settingsActivity, EditText editText,
                                   InputMethodManager inputMethodManager, OrderIdType orderIdType) {
        this.inputField = editText;
        this.inputMethodManager = inputMethodManager;
        this.payType = orderIdType;
        dialog = alertDialog;
        activity = settingsActivity;
    }


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Focus and the soft keyboard are requested 200 ms later through the field's message
        // queue, not at once.
        this.inputField.postDelayed(new Runnable() {

            @Override
            public final void run() {
                inputField.requestFocus();
                InputMethodManager inputMethodManager = InputDialogShowListener.this.inputMethodManager;
                // When the manager is null, no keyboard is requested, but the field still takes
                // focus.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(inputField, 0);
                }
            }
        }, 200);
        Button button = dialog.getButton(-1);
        // Setting this listener replaces the dialog's own button handler, so the dialog no longer
        // closes on its own here; dismiss is called at the end instead.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                String key = inputField.getText().toString();
                // Empty input skips every restore but still closes the dialog.
                if (key.length() != 0) {
                    // Start the restore task matching the chosen code type
                    int ordinal = payType.ordinal();
                    if (ordinal == 0) {
                        VipViewModel viewModel = activity.getRestoreViewModel();
                        if (VipManager.instance.isAlipayEnabled()) {
                            viewModel.restoreByAlipayOrder(key);
                        }
                    } else if (ordinal == 1) {
                        VipViewModel viewModel = activity.getRestoreViewModel();
                        if (VipManager.instance.isGooglePayEnabled()) {
                            viewModel.restoreByGpOrder(key);
                        }
                    } else if (ordinal == 2) {
                        VipViewModel viewModel = activity.getRestoreViewModel();
                        viewModel.restoreByPayCode(key);
                    }
                }
                dialog.dismiss();
            }
        });
    }
}
