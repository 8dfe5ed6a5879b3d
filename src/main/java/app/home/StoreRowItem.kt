/*
 * Wraps the featured row as one lazy-list item.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.rows.StoreRow
import com.melrelin.app.core.data.StoreItem

/**
 * state.value is read inside the lambda rather than at build time, so the row follows featured
 * changes on recomposition.
 */
internal fun storeRowItem(
    compact: Boolean,
    focusRequester: FocusRequester,
    onSelect: (StoreItem) -> Unit,
    onShowAll: () -> Unit,
    state: State<HomeUiState>,
): @Composable LazyItemScope.() -> Unit = {
    StoreRow(state.value.featured, compact, focusRequester, onSelect, onShowAll)
}
