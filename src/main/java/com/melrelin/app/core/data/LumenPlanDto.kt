/*
 * Plan record that Moshi decodes from JSON. Every field is non-null, so its adapter rejects an
 * object that is missing any key.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LumenPlanDto(
    val id: String,
    val name: String,
    @Json(name = "priceCents") val priceCents: Int,
    @Json(name = "durationDays") val durationDays: Int,
    @Json(name = "maxConnections") val maxConnections: Int,
)
