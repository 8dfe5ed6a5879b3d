package app.browse

import android.app.Application
import android.content.Context
import android.widget.Toast
import app.store.StoreSyncCoroutine
import com.melrelin.app.R
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.MyListRepository
import com.melrelin.app.core.data.SeriesRepository
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodRepository
import java.util.Collections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrowseViewModel(app: Application) : AndroidViewModel(app) {
    val vodRepository: VodRepository = ServiceLocator.vodRepository(app)
    val seriesRepository: SeriesRepository = ServiceLocator.seriesRepository(app)
    val myListRepository: MyListRepository = ServiceLocator.myListRepository(app)

    val stateFlow = MutableStateFlow(
        StorefrontUiState(StoreKind.MOVIE, CategoriesLoading, emptyMap(), emptyList(), emptyList(), emptyList())
    )
    val state: StateFlow<StorefrontUiState> = stateFlow.asStateFlow()

    /**
     * tryEmit can buffer up to four actions without a subscriber collecting. Beyond that it fails
     * instead of suspending.
     */
    val eventFlow = MutableSharedFlow<BrowseAction>(extraBufferCapacity = 4)
    val events = eventFlow

    /**
     * In-flight stream loads keyed as "MOVIE:42" (kind name, colon, category id). A key stays
     * until its load finishes.
     */
    val requestKeys = LinkedHashSet<String>()
    @Volatile
    private var categoryCounts: Map<String, Pair<Int, String?>> = emptyMap()

    /** The storefront state, as the storefront coroutines read and swap it. */
    val uiState: MutableStateFlow<StorefrontUiState> get() = stateFlow

    /** The storefront state, as the categories loader swaps it. */
    val _uiState: MutableStateFlow<StorefrontUiState> get() = stateFlow

    /** Keys of the rails being loaded. */
    val loadedKeys: MutableSet<String> get() = requestKeys

    /** Title count and first poster per category id, from the prefetched rails. */
    @Suppress("UNCHECKED_CAST")
    var countsByKey: Map<*, *>
        get() = categoryCounts
        set(value) {
            categoryCounts = value as Map<String, Pair<Int, String?>>
        }

    fun refresh(forceRefresh: Boolean) = reload(forceRefresh)

    fun loadCategory(categoryId: String, forceRefresh: Boolean) = loadStreams(categoryId, forceRefresh)

    /** Switches the storefront to [kind] (StoreSyncCoroutine kind 6); the kind already shown does nothing. */
    @Suppress("UNCHECKED_CAST")
    fun load(kind: StoreKind) {
        viewModelScope.launch(block = StoreSyncCoroutine(this, kind, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    /** A rail came into view: loads it unless it has a state already (StoreSyncCoroutine kind 8). */
    @Suppress("UNCHECKED_CAST")
    fun onRailVisible(categoryId: String) {
        viewModelScope.launch(block = StoreSyncCoroutine(categoryId, this, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    /** Loads a failed rail again, past the cache. */
    fun retryRail(categoryId: String) = loadStreams(categoryId, forceRefresh = true)

    /** Loads the categories again, past the cache (the retry of a failed load). */
    fun reload() = reload(forceRefresh = true)

    /** Shows the storefront's one-off signals as toasts while the screen is attached. */
    suspend fun attach(context: Context) {
        events.collect { action ->
            when (action) {
                BrowseAction.RateLimited -> Toast.makeText(context, R.string.toast_rate_limited, Toast.LENGTH_SHORT).show()
                is BrowseAction.Message -> Toast.makeText(context, action.text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    init {
        // My List of the account feeds the storefront's own row.
        viewModelScope.launch { myListRepository.items.collect { items -> stateFlow.update { it.copy(myList = items) } } }
        viewModelScope.launch { categoryCounts = emptyMap() }
        reload(forceRefresh = false)
        val k = stateFlow.value.selectedKind
        viewModelScope.launch { loadCategoriesCoroutine(k) }
    }

    /**
     * Categories without an id are dropped. A missing count shows as 0, and a missing name falls
     * back to the id. It does nothing unless categories are loaded for this kind.
     */
    fun rebuildCategories(kind: StoreKind) {
        if (stateFlow.value.selectedKind != kind) return
        val categories = (stateFlow.value.categories as? LoadedState)?.categories ?: return
        val counts = categoryCounts
        val rows = categories.mapNotNull { category ->
            val categoryId = category.categoryId ?: return@mapNotNull null
            val entry = counts[categoryId]
            CategoryCard(entry?.first ?: 0, categoryId, category.categoryName ?: categoryId, entry?.second)
        }
        if (stateFlow.value.selectedKind == kind) {
            stateFlow.update { it.copy(categoryRows = rows) }
        }
    }

    fun reload(forceRefresh: Boolean) {
        val kind = stateFlow.value.selectedKind
        // The loader replaces CategoriesLoading with the categories or an ErrorState.
        stateFlow.update { it.copy(categories = CategoriesLoading) }
        viewModelScope.launch {
            KindCategoriesLoader(kind, this@BrowseViewModel, forceRefresh).load()
        }
    }

    fun loadStreams(categoryId: String, forceRefresh: Boolean) {
        val kind = stateFlow.value.selectedKind
        val key = "${kind.name}:$categoryId"
        // add returns false while the same kind and category is already loading, so the call does
        // nothing.
        if (!requestKeys.add(key)) return
        putStreamState(categoryId, LoadingState)
        viewModelScope.launch { loadStreamsCoroutine(kind, categoryId, key, forceRefresh) }
    }

    fun putStreamState(categoryId: String, slice: ContentState) {
        stateFlow.update { state ->
            val nextStates = if (state.categoryStates.isEmpty()) {
                Collections.singletonMap(categoryId, slice)
            } else {
                LinkedHashMap(state.categoryStates).apply { put(categoryId, slice) }
            }
            state.copy(categoryStates = nextStates)
        }
    }
}
