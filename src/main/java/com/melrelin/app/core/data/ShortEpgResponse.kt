/*
 * Holds the EPG listings array returned in a short EPG reply.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortEpgResponse(
    @Json(name = "epg_listings") val epgListings: List<EpgListing>?,
)
