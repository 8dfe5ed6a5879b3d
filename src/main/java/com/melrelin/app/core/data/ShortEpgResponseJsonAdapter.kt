/*
 * Reads and writes ShortEpgResponse, mapping the single "epg_listings" key to epgListings. Reading
 * skips every other key in the object, and the list is decoded by a parameterized adapter for
 * List<EpgListing>. If the key is absent, epgListings stays null. Writing always emits that one
 * key.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShortEpgResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShortEpgResponse>() {
    /**
     * This option list holds a single entry, so index 0 means "epg_listings".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("epg_listings")

    /**
     * The parameterized type makes Moshi supply the list adapter, which decodes each element with
     * the EpgListing adapter.
     */
    private val nullableListOfEpgListingAdapter: JsonAdapter<List<EpgListing>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EpgListing::class.java),
            emptySet(),
            "epgListings",
        )

    override fun fromJson(reader: JsonReader): ShortEpgResponse {
        var epgListings: List<EpgListing>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "epg_listings" key replaces the earlier list with the later one.
            when (reader.selectName(options)) {
                0 -> epgListings = nullableListOfEpgListingAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name and its whole value, including nested arrays or objects,
                    // are consumed so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "epg_listings" gives null here, not an empty list.
        return ShortEpgResponse(epgListings = epgListings)
    }

    override fun toJson(writer: JsonWriter, value_: ShortEpgResponse?) {
        // A null value can only be written through an adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("epg_listings")
        nullableListOfEpgListingAdapter.toJson(writer, value_.epgListings)
        writer.endObject()
    }

    /**
     * The capacity of 38 is 20 characters for "GeneratedJsonAdapter" plus 18 for
     * "(ShortEpgResponse)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(ShortEpgResponse)")
    }
}
