@file:JvmName("MaterialUtilsExt")

package material.util

import androidx.lifecycle.LiveData
import app.storage.KeyValueStore
import java.time.LocalDateTime

// Kotlin forms of the helpers in MaterialUtilsKt, for the Kotlin callers.

fun <T, K> LiveData<T>.mapLiveData(mapFunction: (T) -> K): LiveData<K> = MaterialUtilsKt.mapLiveData(this, mapFunction)

fun <T> LiveData<T>.liveDataCopy(): LiveData<T> = MaterialUtilsKt.liveDataCopy(this)

fun getIntLiveData(store: KeyValueStore, key: String, defaultValue: Int): LiveData<Int> =
    MaterialUtilsKt.getIntLiveData(store, key, defaultValue)

fun LocalDateTime.toEpochMillis(): Long = MaterialUtilsKt.toEpochMillis(this)
