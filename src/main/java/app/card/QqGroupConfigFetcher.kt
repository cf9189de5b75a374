/*
 * Reads the remote "qq_group" config and saves its value as "qq_group_config" in the "default"
 * preferences.
 */
package app.card

import app.bmob.BmobApi
import app.storage.PreferenceStore
import com.torritor.time.bmob.model.BmobConfig

class QqGroupConfigFetcher {
    suspend fun fetch() {
        try {
            val bmobConfig: BmobConfig? = BmobApi.getConfig("qq_group")
            // When there is no config, or the call throws, nothing is written and any stored value
            // stays as it was.
            bmobConfig?.let {
                PreferenceStore.editor("default").putString("qq_group_config", it.value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
