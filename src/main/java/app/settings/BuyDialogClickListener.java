package app.settings;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import app.analytics.Analytics;

public final class BuyDialogClickListener implements DialogInterface.OnClickListener {
    public final String account;
    public final SettingsActivity activity;

    public BuyDialogClickListener(SettingsActivity settingsActivity, String str) {
        this.activity = settingsActivity;
        this.account = str;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Analytics.trackEvent("Dialog_Buy_Button_Click", new v.e_2<>("source", this.activity.getSource()), new v.e_2<>("channel", "manual_transfer"));
        ClipboardManager clipboardManager = ContextCompat.getSystemService(this.activity, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText("alipay_account", this.account);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        SettingsActivity settingsActivity = this.activity;
        e.f.b.b.p.b builder = new e.f.b.b.p.b(settingsActivity, R.style.AlertDialogTheme);
        builder.a_4.d = settingsActivity.getString(R.string.manual_transfer_tip);
        builder.h(settingsActivity.getString(R.string.confirm_transfer), new ManualTransferClickListener(settingsActivity));
        builder.d(R.string.cancel, null);
        Dialog dialog = builder.a();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
