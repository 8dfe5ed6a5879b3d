package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One entry of get_short_epg's epg_listings; the title arrives base64-encoded. */
@JsonClass(generateAdapter = true)
data class EpgListing(
    val title: String?,
    @FlexibleLong @Json(name = "start_timestamp") val startTimestamp: Long?,
    @FlexibleLong @Json(name = "stop_timestamp") val stopTimestamp: Long?,
    @FlexibleInt @Json(name = "now_playing") val nowPlaying: Int?,
)
