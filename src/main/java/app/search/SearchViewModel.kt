/*
 * Holds the search query and results in a StateFlow and filters an in-memory catalog that is
 * loaded at construction. append, backspace and setQuery all end in setQuery. It stores the query
 * at once, then matches titles and channels on Dispatchers.Default. Each new query cancels the
 * previous search job.
 */
package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.StoreItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di.ServiceLocator
import java.util.Locale

class SearchViewModel(app: Application) : AndroidViewModel(app) {
    val catalogRepository = ServiceLocator.catalogRepository(app)
    val vodRepository = ServiceLocator.vodRepository(app)
    val seriesRepository = ServiceLocator.seriesRepository(app)

    internal val mutableState = MutableStateFlow(SearchUiState("", false, emptyList(), emptyList()))
    val state = mutableState.asStateFlow()

    var allMedia: List<StoreItem> = emptyList()
    var liveChannels: List<LiveStream> = emptyList()

    private var loadJob: Job? = null
    private var searchJob: Job? = null

    init {
        ensureLoaded()
    }

    /** Loads the VOD, series and live-channel catalog once. */
    fun ensureLoaded() {
        // Returns early once a load job has started or titles are present, so repeated calls
        // launch at most one load.
        if (loadJob != null || allMedia.isNotEmpty()) return
        loadJob = viewModelScope.launch {
            loadCatalog()
        }
    }

    /** Appends typed text to the query and re-runs the search. */
    fun append(text: String) = setQuery(mutableState.value.query + text)
    /**
     * dropLast(1) on an empty query returns an empty string, so backspacing past the start clears
     * the results through the blank path.
     */
    fun backspace() = setQuery(mutableState.value.query.dropLast(1))

    /** Stores the query and runs a case-insensitive substring match over titles and channel names / EPG ids. */
    fun setQuery(query: String) {
        // The query is stored before filtering, so the field keeps the raw text, including spaces,
        // while matching uses the trimmed lowercase form.
        mutableState.update { it.copy(query = query) }
        val q = query.trim().lowercase(Locale.ROOT)
        searchJob?.cancel()
        if (q.isBlank()) {
            mutableState.update { it.copy(titles = emptyList(), channels = emptyList()) }
            return
        }
        searchJob =
            viewModelScope.launch(Dispatchers.Default) {
                val titles =
                    allMedia
                        .asSequence()
                        .filter { it.title.lowercase(Locale.ROOT).contains(q) }
                        .toList()
                val channels =
                    liveChannels
                        .asSequence()
                        .filter {
                            it.name.lowercase(Locale.ROOT).contains(q) ||
                                it.epgChannelId.lowercase(Locale.ROOT).contains(q)
                        }
                        .toList()
                // A search cancelled meanwhile by a newer query leaves the results to that one.
                ensureActive()
                mutableState.update {
                    it.copy(titles = titles, channels = channels)
                }
            }
    }
}
