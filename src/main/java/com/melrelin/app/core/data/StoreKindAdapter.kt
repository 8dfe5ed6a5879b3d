package com.melrelin.app.core.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Serialises [StoreKind] by enum name; unknown names read as [StoreKind.MOVIE]. */
class StoreKindAdapter {
    @FromJson fun fromJson(value: String): StoreKind =
        try {
            // valueOf is case-sensitive; any unmatched name, such as "movie", falls back to MOVIE
            // rather than failing the item.
            StoreKind.valueOf(value)
        } catch (e: Throwable) {
            StoreKind.MOVIE
        }

    @ToJson fun toJson(kind: StoreKind): String = kind.name
}
