/*
 * Once registered with Moshi, reads Long fields marked @FlexibleLong from a number, a numeric
 * string or null, and writes them back as plain numbers or null.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Marks a Long? field (timestamps) that the provider may send as a number or as a string. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleLong

class FlexibleLongAdapter {
    /** A number, or a string holding one ("1700000000"); anything else reads as null. */
    @FromJson @FlexibleLong
    fun fromJson(reader: JsonReader): Long? = when (reader.peek()) {
        // Both tokens are parsed as trimmed text: "1700000000" gives 1700000000, "1.7e9" reaches
        // the same value through the double fallback, and "" gives null.
        JsonReader.Token.NUMBER, JsonReader.Token.STRING -> reader.nextString().trim().let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
        JsonReader.Token.NULL -> reader.nextNull()
        else -> {
            reader.skipValue()
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @FlexibleLong value: Long?) {
        writer.value(value)
    }
}
