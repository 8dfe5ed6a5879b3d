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
    private val homeStateFlow = MutableStateFlow(HomeUiState.Initial)
    val homeState: StateFlow<HomeUiState> = homeStateFlow.asStateFlow()
    private val busyFlow = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = busyFlow.asStateFlow()

    var selectedItem: StoreItem? = null
}
