/*
 * Fills the view model's allMedia with series items followed by VOD items, and liveChannels with
 * live streams. A repository result that is not ApiResult.Success contributes an empty list
 * instead of failing.
 */
package app.search

import app.store2.seriesToStoreItem
import app.store2.vodToStoreItem
import com.melrelin.app.core.data.ApiResult

internal suspend fun SearchViewModel.loadCatalog() {
    val vod =
        (vodRepository.allStreams() as? ApiResult.Success)?.data.orEmpty()
            .map { it.vodToStoreItem() }
    val series =
        (seriesRepository.allStreams() as? ApiResult.Success)?.data.orEmpty()
            .map { it.seriesToStoreItem() }
    allMedia = (series + vod)
    val live = (catalogRepository.allLiveStreams() as? ApiResult.Success)?.data.orEmpty()
    liveChannels = live
}
