package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One live channel of get_live_streams. */
@JsonClass(generateAdapter = true)
data class LiveStream(
    @FlexibleInt val num: Int?,
    @FlexibleString val name: String = "",
    @FlexibleInt @Json(name = "stream_id") val streamId: Int?,
    @Json(name = "stream_icon") val streamIcon: String?,
    @FlexibleString @Json(name = "epg_channel_id") val epgChannelId: String = "",
    @Json(name = "category_id") val categoryId: String?,
)
