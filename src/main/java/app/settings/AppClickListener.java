/*
 * Handles a tap on an app row's action button. When enabled is true, it asks the package manager
 * for the app's launch intent and starts it. Otherwise it passes the package name to
 * MarketLauncher.openMarket. MyAppDelegate builds one per bind and sets enabled to whether the
 * package was found among the installed packages.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.MarketLauncher;

import com.torritor.time.bmob.model.BmobMyApp;

import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener implements View.OnClickListener {

    /**
     * True means launch the installed app; false means open its market page.
     */
    public final boolean enabled;
    public final Context context;
    public final BmobMyApp app;

    @Override
    public final void onClick(View view) {
        if (this.enabled) {
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String packageName = this.app.getPackageName();
            // A null package name makes checkNotNullParameter throw, so the lookup below never
            // runs without one.
            if (packageName == null) {
                Intrinsics.checkNotNullParameter(packageName, "pkgName");
                throw null;
            }
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // A null intent, as for a package with no launchable activity, makes the tap do
            // nothing.
            if (launchIntent != null) {
                // Starting from a non-activity context requires a new task
                if (!(context instanceof Activity)) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                context.startActivity(launchIntent);
            }
        } else {
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            MarketLauncher.openMarket(context, this.app.getPackageName());
        }

    }

    public AppClickListener(boolean enabled, Context context, BmobMyApp app) {
        this.enabled = enabled;
        this.context = context;
        this.app = app;
    }
}
