/*
 * Handles the buy dialog's manual-transfer button. It records an analytics event tagged with the
 * activity's source and a manual_transfer channel, and copies the account to the clipboard. It
 * then opens a second dialog with the transfer tip, whose confirm button runs AlipayClickListener
 * for the same activity.
 */
package app.settings;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import app.analytics.Analytics;
import kotlin.Pair;

public final class BuyDialogClickListener implements DialogInterface.OnClickListener {
    public final String account;
    public final SettingsActivity activity;

    public BuyDialogClickListener(SettingsActivity settingsActivity, String account) {
        this.activity = settingsActivity;
        this.account = account;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Analytics.trackEvent("Dialog_Buy_Button_Click", new Pair<>("source", this.activity.getSource()), new Pair<>("channel", "manual_transfer"));
        ClipboardManager clipboardManager = ContextCompat.getSystemService(this.activity, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText("alipay_account", this.account);
        // Without a clipboard service the copy is quietly skipped, but the tip dialog is still
        // shown.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        SettingsActivity settingsActivity = this.activity;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsActivity, R.style.AlertDialogTheme);
        builder.setMessage(settingsActivity.getString(R.string.manual_transfer_tip));
        builder.setPositiveButton(settingsActivity.getString(R.string.confirm_transfer), new AlipayClickListener(settingsActivity));
        builder.setNegativeButton(R.string.cancel, null);
        Dialog dialog = builder.create();
        // Tapping outside cannot dismiss it, so the user must pick confirm or cancel; cancel only
        // closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
