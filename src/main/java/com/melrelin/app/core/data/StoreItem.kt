package com.melrelin.app.core.data

import com.squareup.moshi.JsonClass

/** A movie or series item shown in the store. */
@JsonClass(generateAdapter = true)
data class StoreItem(
    val id: Int,
    val kind: StoreKind,
    val title: String,
    val posterUrl: String?,
    val rating: String? = null,
    val releaseDate: String? = null,
    val resumeId: Int? = null,
    val available: Boolean = true,
)
