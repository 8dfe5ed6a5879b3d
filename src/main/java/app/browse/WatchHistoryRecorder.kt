/*
 * Records a copy of the item in watch history, with positionMs placed in resumeId.
 */
package app.browse

import com.melrelin.app.core.data.StoreItem

class WatchHistoryRecorder(
    private val viewModel: HomeViewModel,
    private val item: StoreItem,
    private val positionMs: Int
) {
    suspend fun record() {
        viewModel.watchHistoryRepository.record(item.copy(resumeId = positionMs))
    }
}
