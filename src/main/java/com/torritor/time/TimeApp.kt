package com.torritor.time

import android.app.Application
import android.content.Context
import app.storage.PreferenceStore
import com.tencent.mmkv.MMKV

/**
 * The application: opens the MMKV stores and counts the cold launches (the pages' ad space
 * follows the count); hands its context to code that runs without one.
 */
class TimeApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        val store = PreferenceStore["default"]
        store.putInt("cold_launch_count", store.getInt("cold_launch_count", 0) + 1)
    }

    companion object {
        private var instance: TimeApp? = null

        @JvmStatic
        fun requireAppContext(): Context = checkNotNull(instance).applicationContext
    }
}
