/*
 * Handles taps in contact dialogs. Kind picks which option list the tapped index n belongs to.
 * Kind 1 maps index 0 to a profile page in a custom tab and index 1 to a feedback email. Kind 0
 * maps index 0 to a group-join deep link, indexes 1 and 2 to profile pages, and index 3 to the
 * same feedback email. Unmatched indexes do nothing. Any kind other than 0 or 1 throws a
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.analytics.QqGroupConfig;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import material.util.MaterialUtilsKt;

import java.util.Objects;

public final class ContactOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.kind;
        if (n2 != 0) {
            if (n2 != 1) {
                throw null;
            }
            // n is the position of the tapped item in the dialog's list; for kind 1, any index
            // past 1 returns without doing anything.
            if (n == 0) {
                MaterialUtilsKt.openCustomTab((SettingsActivity)this.activity, "https://mobile.twitter.com/example_dev");
                return;
            }
            if (n != 1) return;
            {
                Activity feedbackActivity = (SettingsActivity)this.activity;
                String subject = feedbackActivity.getString(R.string.feedback_email_subject);
                Intrinsics.checkExpressionValueIsNotNull(subject, "getString(R.string.feedback_email_subject)");
                // Uses the same address and subject resource as the kind 0 email option at index
                // 3.
                MaterialUtilsKt.sendEmail(feedbackActivity, "feedback@mail.example", subject);
                return;
            }
        }
        String string = null;
        // Records whether the deep link launched; it alone decides whether the clipboard fallback
        // runs.
        boolean opened = false;
        if (n != 0) {
            SettingsActivity settingsActivity = null;
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        return;
                    }
                    Activity feedbackActivity = (SettingsActivity)this.activity;
                    String subject = feedbackActivity.getString(R.string.feedback_email_subject);
                    Intrinsics.checkExpressionValueIsNotNull(subject, "getString(R.string.feedback_email_subject)");
                    MaterialUtilsKt.sendEmail(feedbackActivity, "feedback@mail.example", subject);
                    return;
                }
                string = "https://www.zhihu.com/people/example-dev/";
                settingsActivity = (SettingsActivity)this.activity;
            } else {
                string = "https://weibo.com/example_dev";
                settingsActivity = (SettingsActivity)this.activity;
            }
            // Indexes 1 and 2 differ only in the URL, so both reach this one call with string and
            // settingsActivity already set.
            MaterialUtilsKt.openCustomTab(settingsActivity, string);
            return;
        }
        Activity host = (SettingsActivity)this.activity;
        // The group key is appended to the end of the deep-link URL as-is, with no further
        // encoding.
        String groupKey = QqGroupConfig.getQqGroupKey();
        Objects.requireNonNull(host);
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + groupKey));
        // startActivity throws when nothing can handle the scheme. Any exception is swallowed and
        // opened stays false, so the fallback below runs.
        try {
            host.startActivity(intent);
            opened = true;
        }
        catch (Exception exception) {}
        // QQ could not be opened: copy the group number and tell the user instead
        if (!opened) {
            String groupNumber = QqGroupConfig.getQqGroupNumber();
            // getSystemService may return null; then the copy is skipped but the toast below still
            // appears, even though nothing was copied.
            ClipboardManager clipboardManager = ContextCompat.getSystemService((SettingsActivity)this.activity, ClipboardManager.class);
            ClipData clipData = ClipData.newPlainText("qq_group", groupNumber);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
            Activity toastHost = (SettingsActivity)this.activity;
            // The toast text is a formatted resource that takes the group number as its argument.
            Toast.makeText(toastHost, toastHost.getString(R.string.qq_group_copied, groupNumber), Toast.LENGTH_SHORT).show();
        }
    }

    public ContactOptionListener(int n, Object object) {
        this.kind = n;
        this.activity = object;
    }
}
