/*
 * Dialog button listener that hands the activity, as the Context, and the app's own package name
 * to MarketLauncher.openMarket. The package name is read from the activity at each click, and the
 * button pressed makes no difference.
 */
package app.clock.week;

import android.content.Context;
import android.content.DialogInterface;

import app.analytics.MarketLauncher;

import com.torritor.time.main.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public RateAppClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Context context = this.activity;
      Intrinsics.checkParameterIsNotNull(context, "context");
      String packageName = context.getPackageName();
      Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
      MarketLauncher.openMarket(context, packageName);
   }
}
