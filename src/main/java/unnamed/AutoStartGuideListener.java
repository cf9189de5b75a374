/*
 * Handles taps in a dialog for a SettingsActivity. The kind field, fixed at construction, picks
 * the action. Kind 0 opens a fixed support page in a custom tab. Kind 1 tries to open the vendor's
 * auto-start settings screen. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.analytics.RomChecker;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import material.util.MaterialUtilsKt;

import java.util.Objects;

public final class AutoStartGuideListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 and 1 are handled; the tapped button index n is never read, so the same action runs
     * for every button this listener is attached to.
     */
    public final int kind;
    /**
     * Declared as Object but cast to SettingsActivity on both handled paths, so passing any other
     * type fails with ClassCastException when the dialog is tapped.
     */
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.kind;
        if (n2 != 0) {
            if (n2 == 1) {
                Activity settingsActivity = (SettingsActivity)this.activity;
                Objects.requireNonNull(settingsActivity);
                // Opens the vendor's auto-start settings screen
                if (RomChecker.isHuawei()) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // An explicit component that is missing or not exported makes startActivity
                    // throw, and the catch shows a short toast instead of letting the click crash.
                    try {
                        settingsActivity.startActivity(intent);
                    }
                    catch (Exception exception) {
                        String string = settingsActivity.getString(R.string.huawei_open_auto_start_failed);
                        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.huawei_open_auto_start_failed)");
                        Toast.makeText(settingsActivity, string, Toast.LENGTH_SHORT).show();
                    }
                } else if (RomChecker.isMiui()) {
                    // This branch starts an activity from an action and category rather than an
                    // explicit component.
                    Intent intent = new Intent();
                    intent.setAction("miui.intent.action.OP_AUTO_START");
                    intent.addCategory("android.intent.category.DEFAULT");
                    settingsActivity.startActivity(intent);
                }
                // Devices that match neither vendor check get no action and no message.
                return;
            }
            throw null;
        }
        MaterialUtilsKt.openCustomTab((SettingsActivity)this.activity, "https://consumer.huawei.com/cn/support/how-to/detail-newbie-guide/zh-cn00758767/");
    }

    public AutoStartGuideListener(int n, Object object) {
        this.kind = n;
        this.activity = object;
    }
}
