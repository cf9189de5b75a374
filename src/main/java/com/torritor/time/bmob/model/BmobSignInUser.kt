/*
 * Turns a login answer into a BmobLoginInfo; the caller supplies the password, and newUser is
 * always false.
 */
package com.torritor.time.bmob.model

/**
 * The server's answer to a login (GET 1/login): the user's id, name and session token.
 */
data class BmobSignInUser(val objectId: String, val username: String, val sessionToken: String) {
    fun toLoginInfo(password: String) = BmobLoginInfo(objectId, username, password, sessionToken, false)
}
