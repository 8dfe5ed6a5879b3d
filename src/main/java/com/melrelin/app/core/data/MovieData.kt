/*
 * Movie entry read from the JSON keys stream_id, name and container_extension; every field is
 * nullable.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieData(
    @FlexibleInt @Json(name = "stream_id") val streamId: Int?,
    val name: String?,
    @Json(name = "container_extension") val containerExtension: String?,
)
