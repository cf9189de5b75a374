package app.analytics

import app.storage.PreferenceStore
import org.json.JSONObject

/**
 * The QQ group that the contact row offers, as the server's `qq_group` config stores it under
 * `qq_group_config`: `{"number": "...", "key": "..."}` (the key opens the group in QQ).
 */
object QqGroupConfig {
    private fun config() = JSONObject(PreferenceStore["default"].getString("qq_group_config", null) ?: "{}")

    @JvmStatic
    fun getQqGroupNumber(): String = config().optString("number")

    @JvmStatic
    fun getQqGroupKey(): String = config().optString("key")
}
