/*
 * Forwards every list of StoreItem that a flow emits to the view model's putWatchHistory, one
 * emission at a time, in order.
 */
package app.store

import app.home.BrowseViewModel
import com.melrelin.app.core.data.StoreItem
import kotlinx.coroutines.flow.FlowCollector

/** Hands each emitted watch history to the home view model. */
class RowsCollector(private val viewModel: BrowseViewModel) : FlowCollector<List<StoreItem>> {
    override suspend fun emit(value: List<StoreItem>) {
        viewModel.putWatchHistory(value)
    }
}
