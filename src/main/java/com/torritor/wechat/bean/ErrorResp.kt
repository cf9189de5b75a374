/*
 * Carries a numeric error code together with its message text.
 */
package com.torritor.wechat.bean

data class ErrorResp(
    val errcode: Int,
    val errmsg: String
)
