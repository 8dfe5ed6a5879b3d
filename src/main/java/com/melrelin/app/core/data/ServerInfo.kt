/*
 * Holds the server details read from a JSON object, where any field may be absent or null.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerInfo(
    val url: String?,
    val port: String?,
    @Json(name = "https_port") val httpsPort: String?,
    @Json(name = "server_protocol") val serverProtocol: String?,
    val timezone: String?,
    @Json(name = "time_now") val timeNow: String?,
)
