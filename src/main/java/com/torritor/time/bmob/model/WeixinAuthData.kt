package com.torritor.time.bmob.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 微信 Bmob 第三方登录数据
 */
@Serializable
@Parcelize
data class WeixinAuthData(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("openid")
    val openid: String
): Parcelable
