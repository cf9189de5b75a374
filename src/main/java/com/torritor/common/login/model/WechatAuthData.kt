package com.torritor.common.login.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

// The SerialName names are the field names of the WeChat OAuth response.
@Serializable
@Parcelize
data class WechatAuthData(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("openid")
    val openid: String,
) : Parcelable
