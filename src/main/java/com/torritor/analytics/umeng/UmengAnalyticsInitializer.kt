/*
 * Sets up analytics at app startup through androidx.startup. It reads the app key and channel from
 * string resources, calls init on a UmengAnalytics, then registers it with AnalyticsManager.
 */
package com.torritor.analytics.umeng

import android.content.Context
import androidx.startup.Initializer
import com.torritor.time.R
import unnamed.AnalyticsManager
import unnamed.UmengAnalytics

internal class UmengAnalyticsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        this.initAnalytics(context)
    }

    fun initAnalytics(context: Context) {
        val appKey = context.getString(R.string.umeng_app_key)
        val channel = context.getString(R.string.umeng_channel)
        val analytics = UmengAnalytics(context, appKey, channel)
        analytics.init()
        AnalyticsManager.register(analytics)
    }

    /**
     * With no dependencies, startup imposes no ordering on this initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
