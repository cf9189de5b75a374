/*
 * Declares the typed reads and writes of a store, plus change listeners that each receive the
 * store and the changed key. Value binds one key to LiveData: while the LiveData is observed, it
 * keeps a listener on the store and re-reads through read whenever that key changes. When it is no
 * longer observed it detaches, and the read in onActive catches up on anything that changed in the
 * meantime. Preference and the three classes after KeyValueStore differ only in which getter read
 * calls and the default passed to it.
 */
package app.storage

import androidx.lifecycle.LiveData

/**
 * A named store of keys and values; SharedPrefsStore keeps it in SharedPreferences.
 */
abstract class KeyValueStore {
    abstract fun addListener(listener: (KeyValueStore, String) -> Unit)
    abstract fun removeListener(listener: (KeyValueStore, String) -> Unit)
    abstract fun getBoolean(key: String, defValue: Boolean): Boolean
    abstract fun getString(key: String, defValue: String?): String?
    abstract fun putBoolean(key: String, value: Boolean)
    abstract fun putString(key: String, value: String?)
    abstract fun putStringArray(key: String, value: Array<String?>?)
    abstract fun getStringArray(key: String, defValue: Array<String?>?): Array<String?>
    abstract fun getInt(key: String, defValue: Int): Int
    abstract fun getStringSet(key: String, defValue: Set<String?>?): Set<String?>?
    abstract fun putInt(key: String, value: Int)
    abstract fun putStringSet(key: String, value: Set<String?>?)

    /**
     * One key of a store as LiveData: read when it becomes active and again whenever the key
     * changes while it is observed.
     */
    abstract class Value<T>(val store: KeyValueStore, val key: String) : LiveData<T>() {
        // Changes to other keys are ignored. Setting value goes through LiveData.setValue, which
        // must run on the main thread, so this relies on the store notifying there.
        private val listener: (KeyValueStore, String) -> Unit = { _, changed ->
            if (changed == key) value = read()
        }

        abstract fun read(): T

        override fun onActive() {
            value = read()
            store.addListener(listener)
        }

        override fun onInactive() {
            store.removeListener(listener)
        }
    }

    class Preference(store: KeyValueStore, key: String, private val defValue: Boolean) :
        Value<Boolean>(store, key) {
        override fun read() = store.getBoolean(key, defValue)
    }
}

class IntLiveData(store: KeyValueStore, key: String, private val defValue: Int) :
    KeyValueStore.Value<Int>(store, key) {
    override fun read() = store.getInt(key, defValue)
}

class StringSetLiveData(store: KeyValueStore, key: String, private val defValue: Set<String?>?) :
    KeyValueStore.Value<Set<String?>?>(store, key) {
    override fun read() = store.getStringSet(key, defValue)
}

class StringArrayLiveData(store: KeyValueStore, key: String, private val defValue: Array<String?>?) :
    KeyValueStore.Value<Array<String?>>(store, key) {
    override fun read() = store.getStringArray(key, defValue)
}
