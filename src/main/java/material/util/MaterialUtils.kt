/*
 * Gives Kotlin callers extension-style access to the static helpers in MaterialUtilsKt, under the
 * Java class name MaterialUtilsExt. showVipPage opens the settings screen from a host that must be
 * a Context.
 */
@file:JvmName("MaterialUtilsExt")

package material.util

import android.content.Context
import androidx.lifecycle.LiveData
import app.card.TimeItemListener
import com.torritor.time.settings.SettingsActivity
import java.time.LocalDateTime

// Kotlin forms of the helpers in MaterialUtilsKt, for the Kotlin callers.

fun <T, K> LiveData<T>.mapLiveData(mapFunction: (T) -> K): LiveData<K> = MaterialUtilsKt.mapLiveData(this, mapFunction)

fun <T> LiveData<T>.liveDataCopy(): LiveData<T> = MaterialUtilsKt.liveDataCopy(this)

/**
 * Delegates entirely, so the time zone of the conversion is decided inside MaterialUtilsKt.
 */
fun LocalDateTime.toEpochMillis(): Long = MaterialUtilsKt.toEpochMillis(this)

/**
 * The VIP upsell: opens the settings screen, where VIP is bought, from the page's host activity.
 */
fun showVipPage(host: TimeItemListener) = SettingsActivity.start(host as Context, "add_card")
