package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import app.bmob.UserStore;
import v.s.b.f;

public final class CopyPasswordClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public CopyPasswordClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity settingsActivity = this.activity;
        ClipboardManager clipboardManager = r.j.c.a.b(settingsActivity, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText("password", UserStore.INSTANCE.getPassword());
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        SettingsActivity settingsActivity2 = this.activity;
        String string = settingsActivity2.getString(R.string.copied_to_clipboard);
        f.b(string, "getString(R.string.copied_to_clipboard)");
        Toast.makeText(settingsActivity2, string, 0).show();
    }
}
