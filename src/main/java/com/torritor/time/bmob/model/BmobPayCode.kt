/*
 * Holds one pay-code row as Moshi reads it from the server, and can travel in an Intent or Bundle
 * as a Parcelable.
 */
package com.torritor.time.bmob.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A row of the server's codeList table: a pay code and what it is bound to (an account, devices);
 * used and invalid mark a code that can no longer be bound.
 */
@Parcelize
data class BmobPayCode(
    @Json(name = "objectId") val id: String,
    val code: String,
    val account: String? = null,
    val used: Boolean? = null,
    val invalid: Boolean? = null,
    val deviceCount: Int? = null,
) : Parcelable {
    /**
     * Moshi fills id from the JSON key objectId; this getter returns the same value under that
     * name.
     */
    val objectId get() = id
}
