/*
 * A Moshi adapter, added to UserData's Moshi, that lets stored entries give Int fields as numbers
 * or as digit strings.
 */
package com.torritor.time.data.user

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads an Int that comes as a number or as a string of digits ("3").
 */
class StringIntAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Int =
        if (reader.peek() == JsonReader.Token.STRING) reader.nextString().toInt() else reader.nextInt()

    @ToJson
    fun toJson(writer: JsonWriter, value: Int) {
        // Always writes a JSON number, so a value read from a string is written back as a number.
        writer.value(value.toLong())
    }
}
