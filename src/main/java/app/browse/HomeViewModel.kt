package app.browse

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.di.ServiceLocator
import com.melrelin.app.core.data.SeriesRepository
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.VodRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.StoreKind

/**
 * Holds the home screen's repositories, each obtained from ServiceLocator with the Application.
 * The busy flag and home state are written only through the private mutable flows and exposed as
 * read-only StateFlows.
 */
class HomeViewModel(app: Application) : AndroidViewModel(app) {
    val vodRepository: VodRepository = ServiceLocator.vodRepository(app)
    val seriesRepository: SeriesRepository = ServiceLocator.seriesRepository(app)
    val myListRepository: com.melrelin.app.core.data.MyListRepository = ServiceLocator.myListRepository(app)
    val watchHistoryRepository: com.melrelin.app.core.data.WatchHistoryRepository = ServiceLocator.watchHistoryRepository(app)
    val resumeRepository: com.melrelin.app.core.data.ResumeRepository = ServiceLocator.resumeRepository(app)
    /**
     * The screen state starts at HomeUiState.Initial until something replaces it.
     */
    private val homeStateFlow = MutableStateFlow<HomeUiState>(HomeUiState.Initial)
    val homeState: StateFlow<HomeUiState> = homeStateFlow.asStateFlow()
    private val busyFlow = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = busyFlow.asStateFlow()

    var selectedItem: StoreItem? = null

    /** The state flow itself, for TitleDetailsLoader to publish into. */
    internal val _homeState: MutableStateFlow<HomeUiState> get() = homeStateFlow

    /** Whether the selected title is on My List; the loader and toggleMyList publish it. */
    internal val inMyList = MutableStateFlow(false)
    internal val _isSaved: MutableStateFlow<Boolean> get() = inMyList

    /** Loads the title kind/id into homeState, the busy flag raised meanwhile. */
    fun load(kind: StoreKind, id: Int) {
        viewModelScope.launch {
            busyFlow.value = true
            try {
                TitleDetailsLoader(id, kind, this@HomeViewModel).load()
            } finally {
                busyFlow.value = false
            }
        }
    }

    /**
     * Adds the selected title to My List or removes it, then publishes whether it is on the list
     * (the steps of SuspendTask variant 23). Nothing happens before a title is selected.
     */
    fun toggleMyList() {
        val item = selectedItem ?: return
        viewModelScope.launch {
            myListRepository.toggle(item)
            inMyList.value = myListRepository.contains(item.id, item.kind)
        }
    }

    /** Records the series in the watch history with episodeId as the stream to resume. */
    fun recordEpisodeSelection(item: StoreItem, episodeId: Int) {
        viewModelScope.launch { WatchHistoryRecorder(this@HomeViewModel, item, episodeId).record() }
    }
}
