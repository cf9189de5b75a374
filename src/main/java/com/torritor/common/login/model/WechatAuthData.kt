package com.torritor.common.login.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import unnamed.bv0

// The bv0 names are the field names of the WeChat OAuth response.
@Serializable
@Parcelize
data class WechatAuthData(
    @bv0(name = "access_token")
    val accessToken: String,
    @bv0(name = "expires_in")
    val expiresIn: Long,
    @bv0(name = "openid")
    val openid: String,
) : Parcelable
