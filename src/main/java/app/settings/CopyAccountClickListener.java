/*
 * Dialog button handler that puts the given account string on the clipboard under the label
 * "account" and confirms with a short toast.
 */
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CopyAccountClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final String account;

    public CopyAccountClickListener(SettingsActivity settingsActivity, String account) {
        this.activity = settingsActivity;
        this.account = account;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager clipboardManager = ContextCompat.getSystemService(this.activity, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText("account", this.account);
        // With no clipboard service the copy is skipped, yet the toast below still shows, so the
        // message appears whether or not the copy ran.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        String string = this.activity.getString(R.string.copied_to_clipboard);
        // The check throws if getString returned null, before any toast is built.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.copied_to_clipboard)");
        Toast.makeText(this.activity, string, Toast.LENGTH_SHORT).show();
    }
}
