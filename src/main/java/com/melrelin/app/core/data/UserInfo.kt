package com.melrelin.app.core.data

import com.squareup.moshi.JsonClass

/**
 * The account part of the authenticate reply. auth is 1 for accepted credentials; status is the
 * provider's subscription state ("Active" lets the user in).
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @FlexibleInt val auth: Int?,
    val status: String?,
)
