package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi encode/decode for lists of [StoreItem]. Blank or unreadable input decodes to an empty list.
 */
object StoreItemJson {
    private val moshi: Moshi =
        Moshi.Builder()
            .add(StoreKindAdapter())
            .build()

    private val adapter =
        moshi.adapter<List<StoreItem>>(
            Types.newParameterizedType(List::class.java, StoreItem::class.java),
        )

    fun encode(items: List<StoreItem>): String = adapter.toJson(items)

    fun decode(json: String?): List<StoreItem> {
        if (json.isNullOrBlank()) return emptyList()
        // A JSON null, malformed text, or an item failing required-field checks all yield an empty
        // list instead of throwing.
        return runCatching { adapter.fromJson(json) }.getOrNull().orEmpty()
    }
}
