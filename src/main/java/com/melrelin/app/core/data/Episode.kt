package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One episode of get_series_info; id is the stream id its URL is built from. */
@JsonClass(generateAdapter = true)
data class Episode(
    val id: String?,
    @FlexibleInt @Json(name = "episode_num") val episodeNum: Int?,
    val title: String?,
    @Json(name = "container_extension") val containerExtension: String?,
)
