package com.torritor.time

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/**
 * Creates the manifest's content providers, as a device does when the app's process starts
 * (Robolectric creates only the Application): KvInitializer and androidx.startup's initializers.
 */
fun startApp(): Application {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
    for (provider in info.providers.orEmpty()) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
    }
    return app
}
