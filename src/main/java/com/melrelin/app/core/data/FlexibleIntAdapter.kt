/*
 * Once registered with Moshi, reads Int fields marked @FlexibleInt from a number, a numeric string
 * or null, and writes them back as plain numbers or null.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Marks an Int? field that the provider may send as a number or as a string ("12", "", null). */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleInt

class FlexibleIntAdapter {
    /** A number, or a string holding one ("7", "7.0"); anything else reads as null. */
    @FromJson @FlexibleInt
    fun fromJson(reader: JsonReader): Int? = when (reader.peek()) {
        // Moshi's nextString also returns a number token's text, so both tokens are parsed alike:
        // " 7.9 " gives 7 because toInt truncates, and "" or "abc" gives null.
        JsonReader.Token.NUMBER, JsonReader.Token.STRING -> reader.nextString().trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
        JsonReader.Token.NULL -> reader.nextNull()
        else -> {
            reader.skipValue()
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @FlexibleInt value: Int?) {
        writer.value(value)
    }
}
