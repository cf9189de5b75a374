/*
 * Dialog button handler that copies the password held by UserStore to the clipboard under the
 * label "password" and shows a short copied toast.
 */
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import app.bmob.UserStore;
import kotlin.jvm.internal.Intrinsics;

public final class CopyPasswordClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public CopyPasswordClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity settingsActivity = this.activity;
        ClipboardManager clipboardManager = ContextCompat.getSystemService(settingsActivity, ClipboardManager.class);
        // The password is read at click time, not at construction, so it is whatever UserStore
        // returns when the button is pressed.
        ClipData newPlainText = ClipData.newPlainText("password", UserStore.getPassword());
        // No clipboard service means no copy, but the toast below still appears.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        String string = settingsActivity.getString(R.string.copied_to_clipboard);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.copied_to_clipboard)");
        Toast.makeText(settingsActivity, string, Toast.LENGTH_SHORT).show();
    }
}
