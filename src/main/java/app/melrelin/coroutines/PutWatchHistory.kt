package app.melrelin.coroutines

import app.home.BrowseViewModel
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.WatchHistoryRepository
import kotlinx.coroutines.flow.Flow

/** Background job 5's step: the home view model takes the watch history. */
internal suspend fun putWatchHistory(home: BrowseViewModel, items: List<StoreItem>) = home.putWatchHistory(items)

/** The watch history flow, under the name job 5 reads it by. */
internal fun WatchHistoryRepository.getItems(): Flow<List<StoreItem>> = items
