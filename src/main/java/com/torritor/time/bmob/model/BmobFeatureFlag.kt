package com.torritor.time.bmob.model

/**
 * A row of the server's FeatureFlag table, found by its name: on or off, and a value.
 */
data class BmobFeatureFlag(val enabled: Boolean, val value: String?)
