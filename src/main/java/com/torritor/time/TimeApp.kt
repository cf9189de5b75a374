/*
 * onCreate sets instance before anything else, so requireAppContext already works in the calls
 * that follow: MMKV initialization, dark mode, the background flag fetch, the widget update work
 * and rescheduling reminders. Before onCreate has run, requireAppContext throws
 * IllegalStateException. WorkManager gets a default configuration through Configuration.Provider.
 */
package com.torritor.time

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import app.card.fetchRemoteFlags
import app.remind.RemindManager
import com.tencent.mmkv.MMKV
import com.torritor.time.appwidget.UpdateAppWidgetWorker
import com.torritor.time.settings.SettingsActivity

/**
 * The application: opens the MMKV stores (which then keep their values in files), hands its
 * context to code that runs without one, and does the work of each start. The manifest's content
 * providers (KvInitializer) have opened the store before onCreate.
 */
open class TimeApp : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        SettingsActivity.applyDarkMode()
        fetchRemoteFlags()
        UpdateAppWidgetWorker.enqueue(this)
        RemindManager.instance.rescheduleAll(this)
    }

    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    companion object {
        private var instance: TimeApp? = null

        @JvmStatic
        fun requireAppContext(): Context = checkNotNull(instance).applicationContext
    }
}
