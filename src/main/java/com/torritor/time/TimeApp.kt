package com.torritor.time

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * The application: opens the MMKV stores (which then keep their values in files) and hands its
 * context to code that runs without one.
 */
class TimeApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
    }

    companion object {
        private var instance: TimeApp? = null

        @JvmStatic
        fun requireAppContext(): Context = checkNotNull(instance).applicationContext
    }
}
