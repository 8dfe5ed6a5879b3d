/*
 * Moshi models of the get_vod_info reply: an optional VodInfo plus movie_data read as MovieData.
 * Either part reads as null when it is absent.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The get_vod_info reply: the title's metadata and the playable movie. */
@JsonClass(generateAdapter = true)
data class VodInfoResponse(
    val info: VodInfo?,
    @Json(name = "movie_data") val movieData: MovieData?,
)

/**
 * Unlike SeriesInfo, the release date comes from the lowercase key "releasedate". backdrop_path
 * accepts an array or a single string.
 */
@JsonClass(generateAdapter = true)
data class VodInfo(
    val name: String?,
    @Json(name = "movie_image") val movieImage: String?,
    @FlexibleStringList @Json(name = "backdrop_path") val backdropPath: List<String>?,
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    @Json(name = "releasedate") val releaseDate: String?,
    val rating: String?,
    @Json(name = "youtube_trailer") val youtubeTrailer: String?,
)
