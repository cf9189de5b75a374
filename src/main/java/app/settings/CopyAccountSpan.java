/*
 * Clickable text span that copies its account string to the clipboard under the label
 * "alipay_account" and shows a short copied toast from the activity.
 */
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CopyAccountSpan extends ClickableSpan {
    public final String account;
    public final SettingsActivity activity;

    public CopyAccountSpan(SettingsActivity settingsActivity, String account) {
        this.activity = settingsActivity;
        this.account = account;
    }

    public void onClick(View view) {
        // A null widget view throws at once; otherwise the view is not used.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "widget");
            throw null;
        }
        ClipboardManager clipboardManager = ContextCompat.getSystemService(this.activity, ClipboardManager.class);
        ClipData newPlainText = ClipData.newPlainText("alipay_account", this.account);
        // A missing clipboard service skips the copy but not the toast.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        Toast.makeText(this.activity, this.activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }
}
