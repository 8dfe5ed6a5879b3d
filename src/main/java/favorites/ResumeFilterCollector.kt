/*
 * Writes each emitted list of StoreItem into the shared FavoritesUiState. Index 0 stores the list
 * unchanged as myList. Any other index keeps only the items with a positive saved position and
 * stores them as continueWatching.
 */
package favorites

import com.melrelin.app.core.data.StoreItem
import kotlinx.coroutines.flow.FlowCollector

class ResumeFilterCollector(val viewModel: FavoritesViewModel, val rootIndex: Int) : FlowCollector<List<StoreItem>> {

    // Keeps only the items that have a saved playback position.
    suspend fun filterResumable(items: List<StoreItem>) {
        var compareAndSet: FavoritesUiState
        val resumeRepository = this.viewModel.resumeRepository
        val result = ArrayList<StoreItem>()
        for (storeItem in items) {
            // The position is looked up by resumeId, falling back to id when resumeId is null; a
            // position of 0 or less drops the item.
            val keyResumeId = storeItem.resumeId ?: storeItem.id
            val positionMs = resumeRepository.position(keyResumeId)
            if (positionMs > 0L) {
                result.add(storeItem)
            }
        }
        val favoritesState = this.viewModel.favoritesState
        // Retries until compareAndSet succeeds, so an update from the other collector between the
        // read and the write is not lost; only one field is replaced.
        do {
            compareAndSet = favoritesState.value
        } while (!favoritesState.compareAndSet(compareAndSet, compareAndSet.copy(continueWatching = result)))
    }

    override suspend fun emit(items: List<StoreItem>) {
        var compareAndSet: FavoritesUiState
        when (rootIndex) {
            0 -> {
                val favoritesState = this.viewModel.favoritesState
                do {
                    compareAndSet = favoritesState.value
                } while (!favoritesState.compareAndSet(compareAndSet, compareAndSet.copy(myList = items)))
            }

            else -> {
                this.filterResumable(items)
            }
        }
    }
}
