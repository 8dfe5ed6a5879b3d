/*
 * Keeps a FavoritesUiState that starts with two empty lists and is filled by two coroutines
 * launched in viewModelScope during construction. Index 0 fills myList from the my-list
 * repository. Index 1 fills continueWatching from watch history, filtered through
 * resumeRepository. Callers read the read-only favorites flow.
 */
package favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.MyListRepository
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.WatchHistoryRepository
import app.di.ServiceLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FavoritesViewModel(app: Application) : AndroidViewModel(app) {

    val myListRepository: MyListRepository = ServiceLocator.myListRepository(app)
    val resumeRepository: ResumeRepository = ServiceLocator.resumeRepository(app)
    val watchHistoryRepository: WatchHistoryRepository
    val favoritesState: MutableStateFlow<FavoritesUiState>
    val favorites: StateFlow<FavoritesUiState>

    /**
     * All three repositories are assigned before the launches, because the coroutines read them
     * from this view model.
     */
    init {
        this.watchHistoryRepository = ServiceLocator.watchHistoryRepository(app)
        val emptyList: List<Any?> = emptyList()
        this.favoritesState = MutableStateFlow(
            FavoritesUiState(
                myList = emptyList,
                continueWatching = emptyList
            )
        )
        this.favorites = this.favoritesState.asStateFlow()
        viewModelScope.launch(block = LoadItemsCoroutine(this, 0))
        viewModelScope.launch(block = LoadItemsCoroutine(this, 1))
    }
}
