package com.torritor.time.bmob.model

/**
 * A row of the server's config table, found by its key.
 */
data class BmobConfig(val value: String?)
