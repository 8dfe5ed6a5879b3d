package app.melrelin.coroutines

import app.browse.BrowseViewModel
import com.melrelin.app.core.data.MyListRepository
import com.melrelin.app.core.data.StoreItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

/** Background job 15's step: the storefront takes the account's My List. */
internal fun putStreamState(viewModel: BrowseViewModel, items: List<StoreItem>) =
    viewModel.stateFlow.update { it.copy(myList = items) }

/** The My List flow, under the name job 15 reads it by. */
internal fun MyListRepository.getItems(): Flow<List<StoreItem>> = items
