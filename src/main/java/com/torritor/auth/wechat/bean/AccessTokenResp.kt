/*
 * Access-token reply with five fields, all non-null; the generated adapter reads keys named
 * exactly as these properties.
 */
package com.torritor.auth.wechat.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccessTokenResp(
        val access_token: String,
        val expires_in: Long,
        val refresh_token: String,
        val openid: String,
        val scope: String
)
