/*
 * Loads one rail's streams and maps the movie or series results to store items. If the same kind
 * is still selected, it publishes a loaded, empty or error state for the rail; the request key is
 * released however the load ends.
 */
package app.browse

import app.mapping.toStoreItem
import com.melrelin.app.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.SeriesStream
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodStream
import com.melrelin.app.core.data.retryOnRateLimit

@Suppress("UNCHECKED_CAST")
suspend fun BrowseViewModel.loadStreamsCoroutine(
    kind: StoreKind,
    categoryId: String,
    requestKey: String,
    refresh: Boolean
) {
    try {
        val rows = when (kind) {
            // The first rate limit emits RateLimited for the toasts; with no collector attached,
            // that signal is dropped.
            StoreKind.MOVIE -> retryOnRateLimit(onFirstRateLimited = { eventFlow.tryEmit(BrowseAction.RateLimited) }) {
                StreamsOrCategoriesFetcher(0, this, categoryId, refresh).fetch() as ApiResult<List<VodStream>>
            }.let { result ->
                when (result) {
                    is ApiResult.Success -> ApiResult.Success(result.data.map { it.toStoreItem() })
                    ApiResult.RateLimited -> ApiResult.RateLimited
                    is ApiResult.Error -> ApiResult.Error(result.message)
                }
            }
            StoreKind.SERIES -> retryOnRateLimit(onFirstRateLimited = { eventFlow.tryEmit(BrowseAction.RateLimited) }) {
                StreamsOrCategoriesFetcher(1, this, categoryId, refresh).fetch() as ApiResult<List<SeriesStream>>
            }.let { result ->
                when (result) {
                    is ApiResult.Success -> ApiResult.Success(result.data.map { it.toStoreItem() })
                    ApiResult.RateLimited -> ApiResult.RateLimited
                    is ApiResult.Error -> ApiResult.Error(result.message)
                }
            }
        }

        // A rate limit and any other error each map to an Error with its own message text.
        val slice = when (rows) {
            is ApiResult.Success -> {
                // An empty success shows EmptyState rather than an empty rail.
                if (rows.data.isEmpty()) EmptyState
                else RailLoaded(rows.data)
            }
            ApiResult.RateLimited -> Error(getApplication<android.app.Application>().getString(R.string.error_too_many_short))
            else -> Error(getApplication<android.app.Application>().getString(R.string.error_generic))
        }
        // Only publish if the user is still on the same store kind.
        if (stateFlow.value.selectedKind == kind) {
            // Written through putStreamState, which replaces only this rail's entry.
            putStreamState(categoryId, slice)
        }
    } finally {
        // Without this removal, loadStreams would ignore every later request for this rail,
        // retries included.
        requestKeys.remove(requestKey)
    }
}
