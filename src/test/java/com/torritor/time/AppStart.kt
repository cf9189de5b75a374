/*
 * Makes Robolectric start the app as a device does. DeviceStartApp seeds shared_prefs from an
 * optional store folder, clears FileProvider's static cache and creates every manifest content
 * provider, and only then runs the app's own onCreate. at pins the clock behind java.time's now()
 * for the length of one block.
 */
package com.torritor.time

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.mockito.Mockito
import java.io.File
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The app as a device starts it: its data is in place (the store files of the folder that
 * `-Dstore=FOLDER` names go to the app's shared_prefs), then the manifest's content providers (KvInitializer,
 * androidx.startup) are created before Application.onCreate. Robolectric creates no providers;
 * robolectric.properties names this class as the application of every test.
 */
class DeviceStartApp : TimeApp() {
    override fun onCreate() {
        // The copy happens only when -Dstore names a non-empty path, and overwrite lets the
        // folder's files replace files with the same name.
        System.getProperty("store")?.takeIf { it.isNotEmpty() }?.let {
            File(it).copyRecursively(File(dataDir, "shared_prefs"), overwrite = true)
        }
        // A new process: FileProvider's roots, cached in a static keyed by authority, are found
        // again under this test's data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // GET_PROVIDERS fills info.providers. Without that flag the list would be null, and
        // orEmpty would skip the loop.
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            // Passing the manifest's ProviderInfo to create gives each provider its declared
            // authority.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        super.onCreate()
    }
}

/** Runs [block] with the clock that the app reads through java.time's now() fixed at [time]. */
internal fun at(time: LocalDateTime, block: () -> Unit) {
    val zone = ZoneId.systemDefault()
    val clock = Clock.fixed(time.atZone(zone).toInstant(), zone)
    // CALLS_REAL_METHODS keeps every other Clock static real. The mock, and with it the fixed
    // clock, ends when use closes, even if block throws.
    Mockito.mockStatic(Clock::class.java, Mockito.CALLS_REAL_METHODS).use {
        it.`when`<Clock> { Clock.systemDefaultZone() }.thenReturn(clock)
        block()
    }
}
