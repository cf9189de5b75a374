package com.torritor.time.bmob.model

/**
 * The body of the server's error answers: its code, e.g. 202 (user name taken), 206 (bad session).
 */
data class BmobError(val code: Int)
