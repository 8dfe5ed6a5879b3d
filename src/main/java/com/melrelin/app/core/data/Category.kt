/*
 * Maps one category JSON object through a generated Moshi adapter; every field may be null.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "category_id") val categoryId: String?,
    @Json(name = "category_name") val categoryName: String?,
    @FlexibleInt @Json(name = "parent_id") val parentId: Int?,
)
