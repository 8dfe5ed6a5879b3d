/*
 * Once registered with Moshi, fields marked @FlexibleString are never null: strings and numbers
 * keep their text, booleans become "true" or "false", and null, objects or arrays become "".
 */
package com.melrelin.app.core.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Marks a non-null String field that the provider may send as a number, a boolean or null. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleString

class FlexibleStringAdapter {
    /** Numbers and booleans read as their text; null and any other value read as "". */
    @FromJson @FlexibleString
    fun fromJson(reader: JsonReader): String = when (reader.peek()) {
        // A number keeps its text, so 12 reads as "12".
        JsonReader.Token.STRING, JsonReader.Token.NUMBER -> reader.nextString()
        JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
        else -> {
            reader.skipValue()
            ""
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @FlexibleString value: String) {
        writer.value(value)
    }
}
