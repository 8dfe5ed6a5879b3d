/*
 * Loads the home screen's data once the view model is created and publishes it through uiState and
 * channels. Three coroutines start together: one collects the watch history through RowsCollector,
 * one loads and scores the catalog, and one fetches live channels. Both the catalog and the
 * history end in refreshRows, which returns early while entries is empty, so the rows first appear
 * once the catalog has loaded, whichever arrives first. Shared lists are replaced whole rather
 * than edited, because different coroutines write and read them.
 */
package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.store.RowsCollector
import app.store.StoreSyncCoroutine
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import app.mapping.toStoreItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home screen's view model: the catalog scored for the rows, the watch history for continue
 * watching and the recommendations, and a few live channels.
 */
class BrowseViewModel(app: Application) : AndroidViewModel(app) {
    val vodRepository = ServiceLocator.vodRepository(app)
    val seriesRepository = ServiceLocator.seriesRepository(app)
    val catalogRepository = ServiceLocator.catalogRepository(app)
    val resumeRepository = ServiceLocator.resumeRepository(app)
    val watchHistoryRepository = ServiceLocator.watchHistoryRepository(app)

    val uiState = MutableStateFlow(
        HomeUiState(emptyList(), emptyList(), emptyList(), false, emptyList(), emptyList(), emptyList())
    )

    /** Live channels of the home's live row. */
    val channels = MutableStateFlow<List<LiveStream>>(emptyList())

    /** The titles the user watched (newest first); their categories drive the recommendations. */
    @Volatile
    var items: List<StoreItem> = emptyList()

    /** The scored catalog, movies then series. */
    @Volatile
    var entries: List<RatedItem> = emptyList()

    /** Catalog "added" times (seconds) by (kind, id). */
    @Volatile
    var addedAt: Map<Pair<StoreKind, Int>, Long> = emptyMap()

    /** Watched titles with their resume positions, before the removed ones are taken out. */
    @Volatile
    private var progress: List<StoreItemProgress> = emptyList()

    /** Continue-watching cards the user removed, by (kind, id). */
    private val removedKeys = MutableStateFlow<Set<Pair<StoreKind, Int>>>(emptySet())

    init {
        viewModelScope.launch { watchHistoryRepository.items.collect(RowsCollector(this@BrowseViewModel)) }
        viewModelScope.launch { loadCatalog() }
        viewModelScope.launch {
            val live = catalogRepository.allLiveStreams()
            // A failed request leaves channels empty. Otherwise, channels without a stream id are
            // dropped and only the first 20 left, in provider order, are kept.
            if (live is ApiResult.Success) channels.value = live.data.filter { it.streamId != null }.take(20)
        }
    }

    private suspend fun loadCatalog() {
        // Movies load fully before series start. A failed load of either yields no entries of that
        // kind rather than an error.
        val movies = loadVodItems(this)
        val series = loadSeriesItems(this)
        val all = movies + series
        entries = all
        // The hero shows the best rated titles that have a poster.
        val hero = all.filter { it.item.available && !it.item.posterUrl.isNullOrBlank() }
            .sortedByDescending { it.rating }
            .take(5)
            .map { it.item }
        uiState.update { it.copy(heroItems = hero) }
        refreshRows()
    }

    /** Takes the account's watch history: continue watching and the rows that depend on it. */
    suspend fun putWatchHistory(history: List<StoreItem>) {
        items = history
        val positions = resumeRepository.all()
        // Positions are looked up by resumeId, or by id when resumeId is null. A title with no
        // saved position gets 0.
        progress = history.map { StoreItemProgress(it, (positions[it.resumeId ?: it.id] ?: 0L).toDouble()) }
        // Removed keys are reapplied on every history update, so a removed card stays hidden for
        // as long as this view model lives.
        publishContinueWatching()
        refreshRows()
    }

    /** Takes [item] out of continue watching for this session. */
    fun removeFromContinue(item: StoreItem) {
        removedKeys.update { it + Pair(item.kind, item.id) }
        publishContinueWatching()
    }

    private fun publishContinueWatching() {
        val keep = HomeUiStateLambda(removedKeys.value, 0)
        // Only entries for which HomeUiStateLambda, built from the current removed keys, returns
        // true stay as cards, in history order.
        val cards = progress.filter { keep(it) == true }.map { it.item }
        uiState.update { it.copy(continueWatching = cards) }
    }

    /** Recomputes trending, top 10, recommended and new releases from the scored catalog. */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshRows() {
        val scored = entries
        // There is nothing to rank before the catalog arrives; loadCatalog calls this again once
        // entries is set.
        if (scored.isEmpty()) return
        // The ranking runs in StoreSyncCoroutine on the Default dispatcher and is given this view
        // model and the snapshot taken above.
        withContext(Dispatchers.Default, StoreSyncCoroutine(this, scored, null, 1) as suspend CoroutineScope.() -> Any?)
    }

    companion object {
        /** The provider's movies as scored entries; also records their "added" times. */
        @JvmStatic
        suspend fun loadVodItems(viewModel: BrowseViewModel): List<RatedItem> {
            val result = viewModel.vodRepository.allStreams()
            if (result !is ApiResult.Success) return emptyList()
            // Works on a copy and swaps the whole map in at the end, so readers see either the old
            // map or the complete new one. A later stream with the same (kind, id) overwrites an
            // earlier time.
            val added = HashMap(viewModel.addedAt)
            val rows = ArrayList<RatedItem>(result.data.size)
            for (stream in result.data) {
                val item = stream.toStoreItem()
                // A rating of " 7.5" trims to 7.5; a null, blank or non-numeric rating scores 0.0.
                rows.add(RatedItem(item, stream.categoryId, stream.rating?.trim()?.toDoubleOrNull() ?: 0.0))
                stream.added?.let { added[Pair(item.kind, item.id)] = it }
            }
            viewModel.addedAt = added
            return rows
        }

        /** The provider's series as scored entries. */
        @JvmStatic
        suspend fun loadSeriesItems(viewModel: BrowseViewModel): List<RatedItem> {
            val result = viewModel.seriesRepository.allStreams()
            if (result !is ApiResult.Success) return emptyList()
            return result.data.map { stream ->
                RatedItem(stream.toStoreItem(), stream.categoryId, stream.rating?.trim()?.toDoubleOrNull() ?: 0.0)
            }
        }
    }
}
