/*
 * Holds one provider's access token, its lifetime and user id, read from snake_case JSON.
 */
package com.torritor.time.bmob.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * uid comes from the "openid" key; all three fields are required.
 */
@Parcelize
@Serializable
data class GoogleAuthData(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("openid")
    val uid: String
) : Parcelable
