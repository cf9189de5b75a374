package com.torritor.time.bmob.model

/**
 * The account that is logged in; newUser when it was signed up just now.
 */
data class BmobLoginInfo(
    val objectId: String,
    val email: String,
    val password: String,
    val sessionToken: String,
    val newUser: Boolean,
)
