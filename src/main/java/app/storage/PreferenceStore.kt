/*
 * get builds each store on its first request, under the stores lock, and hands back the same store
 * after that; the five other getters all return what get returns. init keeps the application
 * context, or the given context when that is null, and clears the cache so later requests build
 * new stores.
 */
package app.storage

import android.content.Context

/**
 * The app's named stores ("default", "remind", ...), each kept in SharedPreferences. KvInitializer
 * calls init at process start.
 */
object PreferenceStore {
    var context: Context? = null
    private val stores = HashMap<String, KeyValueStore>()

    val instance: PreferenceStore
        get() = this

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        synchronized(stores) { stores.clear() }
    }

    @JvmStatic
    operator fun get(name: String): KeyValueStore = synchronized(stores) {
        stores.getOrPut(name) { SharedPrefsStore(name) }
    }

    @JvmStatic
    fun getStore(name: String) = get(name)

    fun of(name: String) = get(name)

    fun editor(name: String) = get(name)

    @JvmStatic
    fun getPreferences(name: String) = get(name)

    fun commonPreferences(name: String) = get(name)
}
