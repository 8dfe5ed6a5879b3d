package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One movie of get_vod_streams. */
@JsonClass(generateAdapter = true)
data class VodStream(
    @FlexibleInt @Json(name = "stream_id") val streamId: Int?,
    val name: String?,
    @Json(name = "stream_icon") val streamIcon: String?,
    val rating: String?,
    @FlexibleLong val added: Long?,
    @Json(name = "category_id") val categoryId: String?,
)
