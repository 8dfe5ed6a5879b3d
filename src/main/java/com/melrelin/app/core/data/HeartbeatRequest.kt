package com.melrelin.app.core.data

import com.squareup.moshi.JsonClass

/** Body of the viewing heartbeat: who is watching which stream. */
@JsonClass(generateAdapter = true)
data class HeartbeatRequest(
    val username: String,
    val streamId: Int,
)
