/*
 * Once registered with Moshi, reads @FlexibleStringList fields from an array or from a single
 * string, and writes them back as an array. Any array or string gives a list, which may be empty;
 * JSON null and other shapes give null.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** Marks a List<String>? field that the provider may send as an array or as one string. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FlexibleStringList

class FlexibleStringListAdapter {
    /** An array keeps its non-blank string and number entries; a single non-blank string is a list of one. */
    @FromJson @FlexibleStringList
    fun fromJson(reader: JsonReader): List<String>? = when (reader.peek()) {
        JsonReader.Token.BEGIN_ARRAY -> {
            val list = ArrayList<String>()
            reader.beginArray()
            while (reader.hasNext()) {
                when (reader.peek()) {
                    // For example, ["a", " ", 3, null, {}] reads as ["a", "3"]. Blank strings and
                    // entries that are neither strings nor numbers are dropped, and skipValue
                    // keeps the reader in step.
                    JsonReader.Token.STRING, JsonReader.Token.NUMBER -> reader.nextString().takeIf { it.isNotBlank() }?.let(list::add)
                    else -> reader.skipValue()
                }
            }
            reader.endArray()
            list
        }
        // A lone blank string gives an empty list, not null.
        JsonReader.Token.STRING -> reader.nextString().takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
        JsonReader.Token.NULL -> reader.nextNull()
        else -> {
            reader.skipValue()
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @FlexibleStringList value: List<String>?) {
        // A null list is written as JSON null, not as an empty array.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        value.forEach { writer.value(it) }
        writer.endArray()
    }
}
