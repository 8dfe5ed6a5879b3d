/*
 * Builds item content for lazy lists and grids. The continue-watching item reads its entries from
 * the home state each time it composes. The header item passes a fixed list and kind to
 * StoreKindHeader.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.rows.ContinueWatching
import app.widgets.StoreKindHeader
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/**
 * state.value is read inside the lambda, so recomposition picks up new entries. The removal
 * callback is remembered per viewModel, so one reference is passed across recompositions.
 */
internal fun continueWatchingItem(
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
    viewModel: BrowseViewModel,
    state: State<HomeUiState>,
): @Composable LazyItemScope.() -> Unit = {
    val continueWatching = state.value.continueWatching
    val onRemove = remember(viewModel) { viewModel::removeFromContinue }
    ContinueWatching(continueWatching, compact, onSelect, onRemove)
}

internal fun storeKindHeaderItem(
    items: List<StoreItem>,
    kind: StoreKind,
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    StoreKindHeader(items, kind, compact, onSelect)
}
