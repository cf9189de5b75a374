/*
 * Holds a user profile: ids, nickname, sex code, location, avatar link and privileges.
 */
package com.torritor.wechat.bean

data class UserInfoResp(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val province: String,
    val city: String,
    val country: String,
    val headimgurl: String,
    val privilege: List<String>,
    val unionid: String
)
