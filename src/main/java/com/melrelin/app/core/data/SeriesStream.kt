package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One series of get_series. */
@JsonClass(generateAdapter = true)
data class SeriesStream(
    @FlexibleInt @Json(name = "series_id") val seriesId: Int?,
    val name: String?,
    val cover: String?,
    val rating: String?,
    val releaseDate: String?,
    @Json(name = "category_id") val categoryId: String?,
)
