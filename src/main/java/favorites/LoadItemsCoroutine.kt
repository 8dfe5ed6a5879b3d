/*
 * Collects one repository's item flow: index 0 collects my-list items, and any other index
 * collects watch history, each into a ResumeFilterCollector with the same index.
 */
package favorites

import kotlinx.coroutines.CoroutineScope

class LoadItemsCoroutine(val viewModel: FavoritesViewModel, val rootIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (rootIndex == 0) {
            viewModel.myListRepository.items.collect(ResumeFilterCollector(viewModel, 0))
        } else {
            viewModel.watchHistoryRepository.items.collect(ResumeFilterCollector(viewModel, 1))
        }
    }
}
