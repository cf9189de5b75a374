package com.torritor.time.bmob.model

/**
 * The server's answer to a sign-up (POST 1/users): the new user's id and session token.
 */
data class BmobSignUpUser(val objectId: String, val sessionToken: String)
