/*
 * Both getters re-read and split the stored text on every call. For example, "12345,abc" gives the
 * number "12345" and the key "abc", while "12345" alone gives an empty key, and nothing stored
 * gives two empty strings.
 */
package app.analytics

import app.storage.PreferenceStore

/**
 * The QQ group that the contact row offers, as the server's `qq_group` config stores it under
 * `qq_group_config`: the group number, then optionally a comma and the key that opens the group
 * in QQ.
 */
object QqGroupConfig {
    private fun parts() = PreferenceStore["default"].getString("qq_group_config", null).orEmpty().split(",")

    @JvmStatic
    fun getQqGroupNumber(): String = parts()[0]

    @JvmStatic
    fun getQqGroupKey(): String = parts().getOrElse(1) { "" }
}
