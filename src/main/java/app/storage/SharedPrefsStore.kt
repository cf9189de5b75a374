/*
 * Adapts Android SharedPreferences, opened by name in private mode with the context held by
 * PreferenceStore, to the KeyValueStore API. Scalar reads and writes forward directly, and each
 * write is committed asynchronously with apply. String arrays are flattened into per-index keys
 * plus a size key. Each listener is wrapped so its callback receives this store and the changed
 * key. A map from the caller's function to its wrapper lets removal unregister the same object.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefsStore(
    val prefsName: String
) : KeyValueStore() {
    /**
     * Constructing a store throws if PreferenceStore.context is still null.
     */
    private val prefs: SharedPreferences =
        (PreferenceStore.context
            ?: throw RuntimeException("Did you initialize Kv in your Application class?"))
            .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    /**
     * SharedPreferences holds change listeners weakly, so this map also keeps the wrappers
     * reachable.
     */
    private val listeners = HashMap<((KeyValueStore, String) -> Unit), ChangeListener>()

    override fun addListener(listener: (KeyValueStore, String) -> Unit) {
        synchronized(listeners) {
            val prefsListener = ChangeListener(listener)
            listeners[listener] = prefsListener
            prefs.registerOnSharedPreferenceChangeListener(prefsListener)
        }
    }

    override fun removeListener(listener: (KeyValueStore, String) -> Unit) {
        synchronized(listeners) {
            prefs.unregisterOnSharedPreferenceChangeListener(listeners[listener])
            listeners.remove(listener)
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * For key k and three elements this writes k_size=3, k_0 to k_2, and the array's content hash
     * under k itself. Shrinking from five elements to three first removes k_3 and k_4 so no stale
     * entries remain.
     */
    override fun putStringArray(key: String, value: Array<String?>?) {
        val lastSizeKey = "${key}_size"
        val lastSize = prefs.getInt(lastSizeKey, 0)
        val newSize = value?.size ?: 0
        val editor = prefs.edit()
        if (newSize < lastSize) {
            for (i in newSize until lastSize) {
                editor.remove("${key}_$i")
            }
        }
        editor.putInt(key, value?.contentHashCode() ?: 0)
        editor.putInt(lastSizeKey, value?.size ?: 0)
        value?.forEachIndexed { index, s -> editor.putString("${key}_$index", s) }
        editor.apply()
    }

    /**
     * Rebuilds the array from k_size and the k_i entries, so an unknown key yields an empty array
     * and a missing element comes back as null.
     */
    override fun getStringArray(key: String, defValue: Array<String?>?): Array<String?> {
        val size = prefs.getInt("${key}_size", 0)
        val ret = ArrayList<String?>()
        for (i in 0 until size) {
            val v = prefs.getString("${key}_$i", null)
            ret.add(v)
        }
        return ret.toTypedArray()
    }

    override fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    override fun getStringSet(key: String, defValue: Set<String?>?): Set<String?>? {
        return prefs.getStringSet(key, defValue)
    }

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun putStringSet(key: String, value: Set<String?>?) {
        prefs.edit().putStringSet(key, value).apply()
    }

    /**
     * Forwards the platform callback to the store-level listener, passing the enclosing store
     * rather than the SharedPreferences instance.
     */
    private inner class ChangeListener(
        private val listener: (KeyValueStore, String) -> Unit
    ) : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
            listener.invoke(this@SharedPrefsStore, key)
        }
    }

}
