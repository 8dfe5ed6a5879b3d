/*
 * Converts LumenPlanDto to and from a JSON object. fromJson matches each key against a prebuilt
 * options table and passes its value to a shared String or Int adapter. Values collect in nullable
 * locals in any key order, and the DTO is built only after the object closes. toJson always writes
 * all five keys in a fixed order.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LumenPlanDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LumenPlanDto>() {
    /**
     * The index order here must match the when branches in fromJson: id is 0 and maxConnections is
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "priceCents", "durationDays", "maxConnections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by priceCents, durationDays and maxConnections; a JSON null for any of them throws
     * rather than defaulting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priceCents")

    override fun fromJson(reader: JsonReader): LumenPlanDto {
        var id: String? = null
        var name: String? = null
        var priceCents: Int? = null
        var durationDays: Int? = null
        var maxConnections: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its value, so extra fields
                    // never fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                // A duplicate key overwrites the earlier value, and an explicit null throws
                // unexpectedNull.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> priceCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceCents", "priceCents", reader)
                3 -> durationDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationDays", "durationDays", reader)
                4 -> maxConnections = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxConnections", "maxConnections", reader)
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, which raises missingProperty here. For
        // example, an object lacking durationDays fails at this step, not inside the loop.
        return LumenPlanDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            priceCents = priceCents ?: throw Util.missingProperty("priceCents", "priceCents", reader),
            durationDays = durationDays ?: throw Util.missingProperty("durationDays", "durationDays", reader),
            maxConnections = maxConnections ?: throw Util.missingProperty("maxConnections", "maxConnections", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LumenPlanDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("priceCents")
        intAdapter.toJson(writer, value_.priceCents)
        writer.name("durationDays")
        intAdapter.toJson(writer, value_.durationDays)
        writer.name("maxConnections")
        intAdapter.toJson(writer, value_.maxConnections)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LumenPlanDto").append(')')
    }
}
