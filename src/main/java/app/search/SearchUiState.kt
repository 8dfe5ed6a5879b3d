/*
 * Immutable snapshot that the search screen renders: the query text plus the titles and channels
 * matching it.
 */
package app.search

import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.StoreItem

data class SearchUiState(
    val query: String,
    val isLoading: Boolean,
    val titles: List<StoreItem>,
    val channels: List<LiveStream>
)
