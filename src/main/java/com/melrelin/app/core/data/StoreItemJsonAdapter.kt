/*
 * Reads and writes one StoreItem as a JSON object, handing each field's value to an adapter taken
 * from the Moshi instance passed in. fromJson matches keys against a fixed option table, holds
 * values in nullable locals and builds the item only after the object closes, so key order in the
 * input does not matter. toJson writes all eight keys in declaration order.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreItemJsonAdapter(moshi: Moshi) : JsonAdapter<StoreItem>() {
    /**
     * Each name's position here is the index its branch in fromJson matches, so reordering or
     * adding names must change the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "kind",
            "title",
            "posterUrl",
            "rating",
            "releaseDate",
            "resumeId",
            "available",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val storeKindAdapter: JsonAdapter<StoreKind> =
        moshi.adapter(StoreKind::class.java, emptySet(), "kind")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "posterUrl")

    /**
     * The boxed Integer type lets a JSON null be read into the nullable resumeId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "resumeId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "available")

    override fun toString(): String = "GeneratedJsonAdapter(StoreItem)"

    override fun fromJson(reader: JsonReader): StoreItem {
        // Every local starts null so an absent key can be told apart after the loop, where
        // required fields throw missingProperty.
        var id: Int? = null
        var kind: StoreKind? = null
        var title: String? = null
        var posterUrl: String? = null
        var rating: String? = null
        var releaseDate: String? = null
        var resumeId: Int? = null
        var available: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // a missing key fails only when the item is built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> kind = storeKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> posterUrl = nullableStringAdapter.fromJson(reader)
                4 -> rating = nullableStringAdapter.fromJson(reader)
                5 -> releaseDate = nullableStringAdapter.fromJson(reader)
                6 -> resumeId = nullableIntAdapter.fromJson(reader)
                // A JSON null for available is rejected even though the property has a default;
                // only an absent key falls back to true.
                7 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5,"kind":"SERIES","title":"X"} yields available true and null for the
        // four optional fields, while dropping "title" throws.
        return StoreItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            posterUrl = posterUrl,
            rating = rating,
            releaseDate = releaseDate,
            resumeId = resumeId,
            available = available ?: true,
        )
    }

    /**
     * A null item is refused, so callers writing nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: StoreItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("kind")
        storeKindAdapter.toJson(writer, value_.kind)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("posterUrl")
        // Null optional fields go to the writer as nulls; whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.posterUrl)
        writer.name("rating")
        nullableStringAdapter.toJson(writer, value_.rating)
        writer.name("releaseDate")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("resumeId")
        nullableIntAdapter.toJson(writer, value_.resumeId)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.endObject()
    }
}
