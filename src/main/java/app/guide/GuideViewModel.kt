/*
 * Holds the guide screen's state in one MutableStateFlow of GuideUiState and changes it only
 * through copy updates. Channel loading and per-page programme loading run as coroutines in
 * viewModelScope, started by loadChannels and loadPage, and each first marks its target as
 * loading. Category selection filters the full list kept in allStreams, so it needs no new load.
 * requestedPages lets each page's load start at most once for the life of the view model, whatever
 * forceRefresh is.
 */
package app.guide

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import com.melrelin.app.core.data.CatalogRepository
import com.melrelin.app.core.data.EpgRepository
import com.melrelin.app.core.data.LiveStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

class GuideViewModel(app: Application) : AndroidViewModel(app) {
    val catalog: CatalogRepository = ServiceLocator.catalogRepository(app)
    val epg: EpgRepository = ServiceLocator.epgRepository(app)
    val state = MutableStateFlow(
        GuideUiState(ChannelsState.Loading, emptyMap(), emptyList(), emptyList(), null),
    )
    val uiState: StateFlow<GuideUiState> = state.asStateFlow()
    val loadRequests = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val loadEvents: SharedFlow<String> = loadRequests
    val requestedPages = LinkedHashSet<Int>()
    var allStreams: List<LiveStream> = emptyList()

    /** The application, for the texts of errors and toasts. */
    val context: Context get() = getApplication()

    fun appContext(): Context = context

    init {
        // Channels start loading as soon as the view model is created, so the first UI state is
        // Loading.
        loadChannels(false)
    }

    fun loadChannels(forceRefresh: Boolean = false) {
        state.update { state -> state.copy(channels = ChannelsState.Loading) }
        viewModelScope.launch(block = LoadChannelsCoroutine(this, forceRefresh, null))
    }

    fun selectCategory(categoryId: String?) {
        // Selecting the current category again, including null for all channels, returns early and
        // keeps whatever channel state is already shown.
        if (state.value.selectedCategoryId == categoryId) return
        // Otherwise the channels become Loaded directly from allStreams and replace any Loading
        // state; until something sets allStreams, that list is empty.
        state.update { value ->
            value.copy(
                selectedCategoryId = categoryId,
                channels = ChannelsState.Loaded(filterByCategory(categoryId)),
            )
        }
    }

    fun loadPage(page: Int, forceRefresh: Boolean) {
        // add returns false for a page already in the set, so a repeat call does nothing even with
        // forceRefresh; for example, loadPage(3, true) after loadPage(3, false) launches no load.
        if (!requestedPages.add(page)) return
        putPageState(page, ChannelSource.Loading)
        viewModelScope.launch(block = LoadEpgCoroutine(page, this, null, forceRefresh))
    }

    fun putPageState(page: Int, state: ChannelSource) {
        this@GuideViewModel.state.update { value ->
            val pages = value.epg
            // The first page gets a singleton map, and later pages copy the map into a
            // LinkedHashMap. Each update therefore builds a new map in insertion order and never
            // changes the one held by an earlier state.
            val next = if (pages.isEmpty()) java.util.Collections.singletonMap(page, state) else {
                LinkedHashMap(pages).apply { put(page, state) }
            }
            value.copy(epg = next)
        }
    }

    fun filterByCategory(categoryId: String?): List<LiveStream> =
        if (categoryId == null) allStreams else allStreams.filter { it.categoryId == categoryId }
}
