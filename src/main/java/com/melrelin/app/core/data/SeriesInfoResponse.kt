/*
 * Moshi models of the get_series_info reply. The response wraps one SeriesInfo and a map from
 * season to Episode lists, and every part may be null.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The get_series_info reply: the series' metadata and its episodes by season number ("1" → [...]). */
@JsonClass(generateAdapter = true)
data class SeriesInfoResponse(
    val info: SeriesInfo?,
    val episodes: Map<String, List<Episode>>?,
)

@JsonClass(generateAdapter = true)
data class SeriesInfo(
    val name: String?,
    val cover: String?,
    @FlexibleStringList @Json(name = "backdrop_path") val backdropPath: List<String>?,
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    val releaseDate: String?,
    val rating: String?,
    @Json(name = "youtube_trailer") val youtubeTrailer: String?,
)
