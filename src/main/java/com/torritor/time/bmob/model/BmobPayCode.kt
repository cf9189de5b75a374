package com.torritor.time.bmob.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A row of the server's codeList table: a pay code and what it is bound to.
 */
@Parcelize
data class BmobPayCode(
    @Json(name = "objectId") val id: String,
    val code: String,
) : Parcelable
