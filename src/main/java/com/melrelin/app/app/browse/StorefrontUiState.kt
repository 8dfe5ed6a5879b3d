package app.browse

import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/**
 * Loaders write categories only while selectedKind still equals their kind.
 */
data class StorefrontUiState(
    val selectedKind: StoreKind,
    val categories: CategoriesState,
    val rails: Map<String, RailState>,
    val myList: List<StoreItem>,
    val spotlight: List<StoreItem>,
    val categoryCards: List<StoreItem>
)
