/*
 * Fills the home's lazy list when called with a LazyListScope. It builds the row content with
 * storeListBuilder from its stored callbacks, state and view model, applies it, then adds one last
 * item for live channels. Channels are collected inside that item, so a channel update recomposes
 * only that item, and an empty list adds nothing visible.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.focus.FocusRequester
import app.rows.LiveChannelsRow
import com.melrelin.app.core.data.StoreKind

/**
 * The home list's content (HomeLayoutLambda): the rows of storeListBuilder, then the live channels
 * of [viewModel]; a channel's card hands its stream id to [onSelect].
 */
class HomeRowsContent(
    private val compact: Boolean,
    private val onKindSelect: (Any?) -> Any?,
    private val onSearch: () -> Any?,
    private val onOpenSettings: () -> Any?,
    private val focusRequester: FocusRequester,
    private val onSelect: (Any?) -> Any?,
    private val onShowAll: () -> Any?,
    private val state: State<*>,
    private val viewModel: BrowseViewModel,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        // Any other scope type fails with ClassCastException.
        val list = scope as LazyListScope
        val rows = storeListBuilder(
            compact, { kind: StoreKind -> onKindSelect(kind) }, { onSearch() }, { onOpenSettings() }, focusRequester,
            { item -> onSelect(item) }, { onShowAll() }, state as State<HomeUiState>, viewModel,
        )
        list.rows()
        list.item {
            val channels = viewModel.channels.collectAsState()
            if (channels.value.isNotEmpty()) LiveChannelsRow(channels.value, compact) { id -> onSelect(id) }
        }
        return Unit
    }
}
