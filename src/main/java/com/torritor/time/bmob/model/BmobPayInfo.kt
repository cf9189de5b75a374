package com.torritor.time.bmob.model

/**
 * A row of the server's PayInfo table, found by its tag; env names the app it was fetched for.
 */
data class BmobPayInfo(var env: String?)
