/*
 * Converts AccessTokenResp to and from a JSON object by matching keys against a fixed option list.
 * fromJson collects each known key into a nullable local and skips unknown keys, then builds the
 * object, so every field is required and non-null. toJson rejects null and writes all five keys in
 * a fixed order.
 */
package com.torritor.auth.wechat.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccessTokenRespJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AccessTokenResp>() {

    /**
     * Key order sets the index that selectName returns, and the when in fromJson relies on it;
     * reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
            "refresh_token", "openid", "scope")

    /**
     * One String adapter serves all four string fields; the last argument labels the field in
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "access_token")

    private val expiresInRespAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expires_in")

    override fun toJson(writer: JsonWriter, value_: AccessTokenResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("expires_in")
        expiresInRespAdapter.toJson(writer, value_.expires_in)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refresh_token)
        writer.name("openid")
        stringAdapter.toJson(writer, value_.openid)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.endObject()
    }

    /**
     * Expects the reader at the start of an object; beginObject throws otherwise.
     */
    override fun fromJson(reader: JsonReader): AccessTokenResp {
        reader.beginObject()
        var accessTokenValue: String? = null
        var expiresInValue: Long? = null
        var refreshTokenValue: String? = null
        var openidValue: String? = null
        var scopeValue: String? = null

        while (reader.hasNext()) {
            // A result of -1 means a name outside options; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, unlike an absent key,
                // which fails later with missingProperty.
                0 -> accessTokenValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("access_token", "access_token", reader)
                1 -> expiresInValue = expiresInRespAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expires_in", "expires_in", reader)
                2 -> refreshTokenValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
                3 -> openidValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("openid", "openid", reader)
                4 -> scopeValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scope", "scope", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        reader.endObject();
        // If keys are absent, the first one missing in field order throws missingProperty, after
        // endObject has consumed the object.
        return AccessTokenResp(
                accessTokenValue
                        ?: throw Util.missingProperty("access_token", "access_token", reader),
                expiresInValue
                        ?: throw Util.missingProperty("expires_in", "expires_in", reader),
                refreshTokenValue
                        ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
                openidValue
                        ?: throw Util.missingProperty("openid", "openid", reader),
                scopeValue
                        ?: throw Util.missingProperty("scope", "scope", reader)
        )
    }

    /**
     * Fixed label used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AccessTokenResp)"
    }
}
