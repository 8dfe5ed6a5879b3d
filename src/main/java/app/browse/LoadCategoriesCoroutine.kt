/*
 * Fetches one store kind's categories and prefetches streams for up to six of them. It then
 * rebuilds the category cards and publishes featured rows, which are built on a background
 * dispatcher.
 */
package app.browse

import app.mapping.toStoreItem
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import app.store.StoreSyncCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun BrowseViewModel.loadCategoriesCoroutine(kind: StoreKind) {
    val cats = when (kind) {
        StoreKind.MOVIE -> {
            val r = vodRepository.categories()
            // A failed categories call ends the load without publishing anything.
            if (r is ApiResult.Success) r.data else return
        }
        StoreKind.SERIES -> {
            val r = seriesRepository.categories()
            if (r is ApiResult.Success) r.data else return
        }
    }
    // Categories without an id are dropped, so the six prefetched are the first six that have ids.
    val catIds = cats.mapNotNull { it.categoryId }
    val prefetched = mutableListOf<Triple<String, String?, StoreItem>>()
    // Prefetch the streams of the first six categories.
    for (catId in catIds.take(6)) {
        when (kind) {
            StoreKind.MOVIE -> {
                val r = vodRepository.streams(catId)
                if (r is ApiResult.Success) {
                    for (stream in r.data) {
                        // The stream's own category id wins; a stream without one is filed under
                        // the category that was requested.
                        prefetched += Triple(stream.categoryId ?: catId, stream.streamIcon, stream.toStoreItem())
                    }
                }
            }
            StoreKind.SERIES -> {
                val r = seriesRepository.streams(catId)
                if (r is ApiResult.Success) {
                    for (stream in r.data) {
                        prefetched += Triple(stream.categoryId ?: catId, stream.cover, stream.toStoreItem())
                    }
                }
            }
        }
        // Checked after each fetch, so switching kind stops the prefetch early and nothing is
        // published.
        if (stateFlow.value.selectedKind != kind) return
    }
    // With nothing prefetched, there are no featured rows and no card rebuild.
    if (prefetched.isEmpty()) return
    @Suppress("UNCHECKED_CAST")
    val featured = withContext(Dispatchers.Default, StoreSyncCoroutine(this, prefetched, null, 9) as suspend CoroutineScope.() -> List<StoreItem>)
    rebuildCategories(kind)

    if (stateFlow.value.selectedKind == kind) {
        stateFlow.update { it.copy(featuredRows = featured) }
    }
}
