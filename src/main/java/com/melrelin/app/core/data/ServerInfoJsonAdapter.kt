/*
 * Reads and writes ServerInfo as a JSON object, mapping the snake_case keys "https_port",
 * "server_protocol" and "time_now" to their camelCase properties. Reading walks each key in the
 * object, matches it by position against a fixed option list, and collects the values into locals
 * that start as null. A ServerInfo is built only after the object is closed. Writing emits the six
 * keys in a fixed order, and a single string adapter serves every field both ways.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ServerInfo>() {
    /**
     * Key order here fixes the indices that fromJson matches on, so inserting or reordering a key
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "port", "https_port", "server_protocol", "timezone", "time_now")

    /**
     * One adapter is shared by all six fields, because every property is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ServerInfo {
        var url: String? = null
        var port: String? = null
        var httpsPort: String? = null
        var serverProtocol: String? = null
        var timezone: String? = null
        var timeNow: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, so "port" yields 1 and an unlisted key
            // yields -1. If a key appears twice, the later value overwrites the earlier.
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> port = nullableStringAdapter.fromJson(reader)
                2 -> httpsPort = nullableStringAdapter.fromJson(reader)
                3 -> serverProtocol = nullableStringAdapter.fromJson(reader)
                4 -> timezone = nullableStringAdapter.fromJson(reader)
                5 -> timeNow = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed along with their values, which keeps the reader in
                    // step with the object, so extra server fields are ignored instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key the JSON left out stays null here, so an empty object gives a ServerInfo with
        // all six fields null.
        return ServerInfo(
            url = url,
            port = port,
            httpsPort = httpsPort,
            serverProtocol = serverProtocol,
            timezone = timezone,
            timeNow = timeNow,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerInfo?) {
        // Only non-null values can be written directly; a nullable ServerInfo needs the adapter
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and the writer's serializeNulls
        // setting decides whether such pairs appear in the output.
        writer.beginObject()
        writer.name("url"); nullableStringAdapter.toJson(writer, value_.url)
        writer.name("port"); nullableStringAdapter.toJson(writer, value_.port)
        writer.name("https_port"); nullableStringAdapter.toJson(writer, value_.httpsPort)
        writer.name("server_protocol"); nullableStringAdapter.toJson(writer, value_.serverProtocol)
        writer.name("timezone"); nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("time_now"); nullableStringAdapter.toJson(writer, value_.timeNow)
        writer.endObject()
    }

    /**
     * The capacity of 32 matches the length of the text: 20 characters for "GeneratedJsonAdapter"
     * plus 12 for "(ServerInfo)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(ServerInfo)")
    }
}
