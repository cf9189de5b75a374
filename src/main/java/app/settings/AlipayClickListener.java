/*
 * Handles a dialog button by opening a payment app through a deep link, or by showing a short
 * toast when that app's package is not found. The install check relies on getPackageInfo throwing
 * NameNotFoundException, which leaves installed false.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

public final class AlipayClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public AlipayClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PackageManager packageManager = activity.getPackageManager();
        boolean installed = false;
        try {
            PackageInfo info = packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0);
            if (info != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!installed) {
            Toast.makeText(this.activity, this.activity.getString(R.string.alipay_not_installed), Toast.LENGTH_SHORT).show();
            return;
        }
        Context context = this.activity;
        // Any exception while parsing the link or launching it ends the click without a message.
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000116");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // startActivityAndCollapse is used only for a TileService context on API 24 or later,
            // where that method exists. Any other context uses startActivity.
            if (Build.VERSION.SDK_INT >= 24 && (context instanceof TileService)) {
                ((TileService) context).startActivityAndCollapse(intent);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
