package app.browse

import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/**
 * Loaders write categories only while selectedKind still equals their kind.
 */
data class StorefrontUiState(
    val selectedKind: StoreKind,
    val categories: CategoriesState,
    val categoryStates: Map<String, ContentState>,
    val myList: List<StoreItem>,
    val featuredRows: List<StoreItem>,
    val categoryRows: List<CategoryCard>,
) {
    /** The spotlight picks, shown at the top of the storefront. */
    val featured: List<StoreItem> get() = featuredRows

    /** My List titles of the selected kind. */
    val recent: List<StoreItem> get() = myList.filter { it.kind == selectedKind }

    /** The selected kind, as the storefront's coroutines read it. */
    val kind: StoreKind get() = selectedKind

    /** The spotlight picks (the posters prefetched for it). */
    val items: List<StoreItem> get() = featuredRows

    /** Rails by category id. */
    val rails: Map<String, ContentState> get() = categoryStates

    /** The category tiles: title count and first poster per category. */
    val spotlight: List<CategoryCard> get() = categoryRows

    companion object {
        /** copy with a mask of defaulted arguments: bit n set keeps field n of [state]. */
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: StorefrontUiState,
            selectedKind: StoreKind?,
            categories: CategoriesState?,
            categoryStates: Map<*, *>?,
            myList: List<*>?,
            featuredRows: List<*>?,
            categoryRows: List<*>?,
            mask: Int,
        ): StorefrontUiState = StorefrontUiState(
            if (mask and 1 != 0) state.selectedKind else selectedKind!!,
            if (mask and 2 != 0) state.categories else categories!!,
            if (mask and 4 != 0) state.categoryStates else categoryStates as Map<String, ContentState>,
            if (mask and 8 != 0) state.myList else myList as List<StoreItem>,
            if (mask and 16 != 0) state.featuredRows else featuredRows as List<StoreItem>,
            if (mask and 32 != 0) state.categoryRows else categoryRows as List<CategoryCard>,
        )
    }
}
