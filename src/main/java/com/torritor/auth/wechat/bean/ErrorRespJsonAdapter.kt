/*
 * Converts ErrorResp to and from a two-key JSON object. fromJson gathers errcode and errmsg into
 * nullable locals and skips any other key, then requires both. toJson rejects null and writes the
 * keys in a fixed order.
 */
package com.torritor.auth.wechat.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ErrorRespJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ErrorResp>() {

    /**
     * Index 0 is errcode and index 1 is errmsg, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errcode", "errmsg")

    /**
     * errcode goes through Moshi's Int adapter, so a number outside Int range or with a fraction
     * fails.
     */
    private val errorCodeRespAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errcode")

    private val errorMsgRespAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errmsg")

    override fun toJson(writer: JsonWriter, value_: ErrorResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject();
        writer.name("errcode")
        errorCodeRespAdapter.toJson(writer, value_.errcode)
        writer.name("errmsg")
        errorMsgRespAdapter.toJson(writer, value_.errmsg)
        writer.endObject();
    }

    override fun fromJson(reader: JsonReader): ErrorResp {
        reader.beginObject()
        var errcodeValue: Int? = null
        var errmsgValue: String? = null

        while (reader.hasNext()) {
            // Unlisted names return -1 and are skipped; a repeated errcode or errmsg keeps the
            // last value.
            when (reader.selectName(options)) {
                0 -> errcodeValue = errorCodeRespAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errcode", "errcode", reader)
                1 -> errmsgValue = errorMsgRespAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errmsg", "errmsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        reader.endObject();
        // Example: {"errcode":40029} passes the loop but throws missingProperty for errmsg here.
        return ErrorResp(
                errcodeValue
                        ?: throw Util.missingProperty("errcode", "errcode", reader),
                errmsgValue
                        ?: throw Util.missingProperty("errmsg", "errmsg", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorResp)"
    }
}
