/*
 * Tries the market: URI first, and opens the web store page through openCustomTab only when no app
 * handles that URI, using the same package name both times.
 */
package app.analytics

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import material.util.MaterialUtilsKt

/**
 * Opens an app's page in the device's app market, or in the browser where no market app is there.
 */
object MarketLauncher {
    @JvmStatic
    fun openMarket(context: Context, packageName: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // An Activity can start another activity in its own task, but any other context needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            MaterialUtilsKt.openCustomTab(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }
}
