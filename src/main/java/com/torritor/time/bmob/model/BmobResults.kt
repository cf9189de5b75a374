package com.torritor.time.bmob.model

/**
 * The rows that a query of a server table (GET 1/classes/{table}) finds.
 */
data class BmobResults<T>(val results: List<T>)
