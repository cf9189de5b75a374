/*
 * Error reply with a code and a message, both required and non-null.
 */
package com.torritor.auth.wechat.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ErrorResp(
        val errcode: Int,
        val errmsg: String
)
