/*
 * Holds the home screen's rows as untyped lists plus a flag for whether the recommended row is a
 * fallback. The featured and popular views read heroItems and top10. The companion copy builds a
 * new state and uses a bitmask to pick which fields come from an existing state.
 */
package app.home

import com.melrelin.app.core.data.StoreItem

/**
 * Rows are List<Any?>, so featured's unchecked cast fails only when an element is read as a
 * StoreItem, not when the list is returned.
 */
data class HomeUiState(
    val continueWatching: List<Any?>,
    val heroItems: List<Any?>,
    val recommended: List<Any?>,
    val recommendedIsFallback: Boolean,
    val trending: List<Any?>,
    val top10: List<Any?>,
    val newReleases: List<Any?>,
) {
    /** The hero carousel's titles. */
    @Suppress("UNCHECKED_CAST")
    val featured: List<StoreItem> get() = heroItems as List<StoreItem>

    /** The top 10 row. */
    val popular: List<Any?> get() = top10

    /**
     * For example, mask 125 (every bit but 2) keeps all fields but heroItems, so only heroItems
     * must be non-null. Any null list whose bit is clear throws through !!.
     */
    companion object {
        /**
         * copy with a mask of defaulted arguments: bit n set keeps field n of [state] instead of
         * the value passed.
         */
        fun copy(
            state: HomeUiState,
            continueWatching: List<Any?>?,
            heroItems: List<Any?>?,
            recommended: List<Any?>?,
            recommendedIsFallback: Boolean,
            trending: List<Any?>?,
            top10: List<Any?>?,
            newReleases: List<Any?>?,
            mask: Int,
        ): HomeUiState = HomeUiState(
            if (mask and 1 != 0) state.continueWatching else continueWatching!!,
            if (mask and 2 != 0) state.heroItems else heroItems!!,
            if (mask and 4 != 0) state.recommended else recommended!!,
            if (mask and 8 != 0) state.recommendedIsFallback else recommendedIsFallback,
            if (mask and 16 != 0) state.trending else trending!!,
            if (mask and 32 != 0) state.top10 else top10!!,
            if (mask and 64 != 0) state.newReleases else newReleases!!,
        )
    }
}
