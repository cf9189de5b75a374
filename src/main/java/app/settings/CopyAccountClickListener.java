package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import v.s.b.f;

public final class CopyAccountClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final String account;

    public CopyAccountClickListener(SettingsActivity settingsActivity, String str) {
        this.activity = settingsActivity;
        this.account = str;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager clipboardManager = r.j.c.a.b(this.activity, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText("account", this.account);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        SettingsActivity settingsActivity = this.activity;
        String string = settingsActivity.getString(R.string.copied_to_clipboard);
        f.b(string, "getString(R.string.copied_to_clipboard)");
        Toast.makeText(settingsActivity, string, 0).show();
    }
}
