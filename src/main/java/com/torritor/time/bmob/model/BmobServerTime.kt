package com.torritor.time.bmob.model

/**
 * The server's clock (GET 1/timestamp), in seconds.
 */
data class BmobServerTime(val timestamp: Long)
