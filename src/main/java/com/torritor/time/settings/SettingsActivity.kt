package com.torritor.time.settings

import android.content.Context
import android.content.Intent
import app.analytics.Analytics
import app.time.base.BiometricActivity

/**
 * The settings screen, opened with the source that led to it.
 */
class SettingsActivity : BiometricActivity() {

    companion object {
        fun start(context: Context, source: String) {
            trackEvent(context, source)
            context.startActivity(Intent(context, SettingsActivity::class.java).putExtra("source", source))
        }

        fun trackEvent(context: Context, event: String) {
            Analytics.trackEvent(event)
        }
    }
}
