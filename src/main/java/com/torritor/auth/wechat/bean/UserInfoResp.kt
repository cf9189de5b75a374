package com.torritor.auth.wechat.bean

import com.squareup.moshi.JsonClass

/**
 *   desc   :    用户数据
 */
@JsonClass(generateAdapter = true)
internal data class UserInfoResp(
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
