/*
 * Per-provider login data, kept in JSON and passed between Android components as a Parcelable.
 */
package com.torritor.time.bmob.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either provider may be null; google is read from the "qq" key.
 */
@Parcelize
@Serializable
data class BmobAuthData(
    @SerialName("weixin")
    val weixin: WeixinAuthData?,
    @SerialName("qq")
    val google: GoogleAuthData?
) : Parcelable
