/*
 * Builds the rows of a lazy grid from the values held in its fields. Each row's content is wrapped
 * by w0.a_2 with its own key and passed to the grid scope together with a GridLineSpan. A header
 * row is always added, a back row only when showHeader is false, and a top section only when
 * topItems is non-empty. A single read of loadingState then splits the grid. False lists the rail,
 * chips and category cards, or an error row or placeholders. True lists a loading section, the
 * selected category's label and a body chosen by loadState.
 */
package app.browse

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.cards.CardRowContent
import app.model.KeyedFunction
import app.model.Section
import app.grid.ActionRowContent
import app.grid.GridLineSpan
import app.grid.MovieItemContent
import app.grid.RailContent
import app.header.HeaderLabelContent
import app.header.LoadingRowContent
import app.header.StoreHeaderContent
import app.rows.ErrorRowContent
import app.rows.SectionContent
import com.melrelin.app.core.data.Category
import com.melrelin.app.core.data.StoreKind
import favorites.IndexedActionLambda
import kotlinx.coroutines.CoroutineScope
import x.m

/**
 * All fields are vals set at construction. loadingState and listState are the only mutable
 * holders, and only loadingState is read here.
 */
class StoreGridContent(
    val showHeader: Boolean,
    val topItems: ArrayList<Any?>,
    val actions: List<Any?>,
    val chips: List<Any?>,
    val categories: List<Any?>,
    val state: CategoriesState,
    val selectedCategory: Category?,
    val loadState: ContentState,
    val movies: List<Any?>,
    val sortOrder: Section,
    val onTabSelect: (Any?) -> Any?,
    val onBack: () -> Any?,
    val onRetry: () -> Any?,
    val storeKind: StoreKind,
    val onCategorySelected: (Any?) -> Any?,
    val loadingState: MutableState<Boolean>,
    val listState: MutableIntState,
    val onMovieClick: (Any?) -> Any?,
    val modifier: FocusRequester,
    val categoryList: LoadedState?,
    val onLoadMore: () -> Any?,
    val pager: CoroutineScope,
    val gridState: LazyGridState,
    val title: String?,
    val onSelect: (Any?) -> Any?,
    val contentModifier: FocusRequester
) : (Any?) -> Any? {
    /**
     * scope must be an LazyGridScope, or the cast throws. The method always returns r8.q_2.a.
     */
    override fun invoke(scope: Any?): Any? {
        val gridScope = scope as LazyGridScope
        // The header row is added in every case; showHeader is passed into StoreHeaderContent
        // rather than gating the row.
        val headerSpan = GridLineSpan(19)
        val showHeader = this.showHeader
        val onBack = this.onBack
        val storeKind = this.storeKind
        val header = StoreHeaderContent(showHeader, sortOrder, onTabSelect, onBack, onRetry, storeKind)
        w.o_2.n(gridScope, headerSpan, w0.a_2(-218598988, header, true))
        // onBack always reaches the header, and when showHeader is false it also feeds a separate
        // ActionRowContent row.
        if (!showHeader) {
            val backSpan = GridLineSpan(23)
            val backRow = ActionRowContent(onBack, 2)
            w.o_2.n(gridScope, backSpan, w0.a_2(-466948529, backRow, true))
        }
        val topItems = this.topItems
        val onCategorySelected = this.onCategorySelected
        val loading: State<Boolean> = loadingState
        // The emptiness check keeps an empty section row out of the grid; the section receives
        // loadingState and listState.
        if (topItems.isNotEmpty()) {
            val topSpan = GridLineSpan(24)
            val topRow = SectionContent(topItems, onCategorySelected, loading, listState, 3)
            w.o_2.n(gridScope, topSpan, w0.a_2(1448645894, topRow, true))
        }
        // Reading the flag once makes both branches below depend on one snapshot of loadingState.
        val isLoading = loading.value as Boolean
        val onMovieClick = this.onMovieClick
        if (!isLoading) {
            val actions = this.actions
            // The rail and chip rows are each added only when their list is non-empty, and both
            // receive onMovieClick.
            if (actions.isNotEmpty()) {
                val railSpan = GridLineSpan(25)
                val rail = RailContent(actions, storeKind, showHeader, onMovieClick)
                w.o_2.n(gridScope, railSpan, w0.a_2(-777009118, rail, true))
            }
            val chips = this.chips
            if (chips.isNotEmpty()) {
                val chipSpan = GridLineSpan(26)
                val chipRow = CardRowContent(chips, showHeader, onMovieClick, 6)
                w.o_2.n(gridScope, chipSpan, w0.a_2(-566356903, chipRow, true))
            }
            val categories = this.categories
            // With categories present, a label row is followed by one grid item per category.
            // p.n1_2 and IndexedActionLambda are built from the same list. Each item becomes a
            // StoreItemsContent that receives showHeader as its focusFirst flag.
            if (categories.isNotEmpty()) {
                val labelSpan = GridLineSpan(15)
                val label = HeaderLabelContent(storeKind, 2)
                w.o_2.n(gridScope, labelSpan, w0.a_2(-705142310, label, true))
                val key = KeyedFunction(11)
                val size = categories.size
                val itemKey = p.n1_2(16, key, categories)
                val contentType = IndexedActionLambda(10, categories)
                val item = StoreItemsContent(categories, storeKind, showHeader, modifier, categoryList, onCategorySelected)
                gridScope.m(size, itemKey, contentType, w0.a_2(1229287273, item, true))
            } else {
                val state = this.state
                // With categories empty, an error row appears only for ErrorState, and that row
                // also receives onLoadMore. Any other state falls through to the placeholder
                // cards.
                if (state is ErrorState) {
                    val errorSpan = GridLineSpan(16)
                    val errorRow = ErrorRowContent(storeKind, state, onLoadMore, 2)
                    w.o_2.n(gridScope, errorSpan, w0.a_2(-1780660581, errorRow, true))
                } else {
                    // Placeholder cards until categories arrive
                    val placeholder = CategoryItemContent(showHeader)
                    val content = w0.a_2(-827447925, placeholder, true)
                    // The count is fixed at 4, the key argument is null and x.m_2.l is the content
                    // type. CategoryItemContent ignores the index, so all four cards are alike.
                    gridScope.m(4, null, x.m_2.l, content)
                }
            }
        } else {
            // In this branch the loading section always comes first and is given loadingState
            // itself, pager and gridState.
            val loadingSpan = GridLineSpan(17)
            val loadingRow = SectionContent(loading, pager, gridState, storeKind, 1)
            w.o_2.n(gridScope, loadingSpan, w0.a_2(961312976, loadingRow, true))
            val selectedCategory = this.selectedCategory
            // The category label is added only for a non-null selectedCategory, but the Error row
            // below still receives selectedCategory even when it is null.
            if (selectedCategory != null) {
                val categorySpan = GridLineSpan(18)
                val categoryLabel = HeaderLabelContent(selectedCategory, 3)
                w.o_2.n(gridScope, categorySpan, w0.a_2(827611655, categoryLabel, true))
            }
            // Binding loadState in when lets the Error branch use the smart cast. LoadingState and
            // EmptyState match by equality, and any other state adds no body row.
            when (val loadState = this.loadState) {
                LoadingState -> {
                    val spinnerSpan = GridLineSpan(20)
                    val spinnerRow = LoadingRowContent(3, showHeader)
                    w.o_2.n(gridScope, spinnerSpan, w0.a_2(-1582213889, spinnerRow, true))
                }
                EmptyState -> {
                    // The empty case passes the prebuilt Specs.primary content instead of wrapping
                    // a new one.
                    w.o_2.n(gridScope, GridLineSpan(21), Specs.primary)
                }
                is Error -> {
                    val errorSpan = GridLineSpan(22)
                    val errorRow = SectionContent(selectedCategory, loadState, title, onSelect, 2)
                    w.o_2.n(gridScope, errorSpan, w0.a_2(1308266055, errorRow, true))
                }
                is RailLoaded -> {
                    // The count and entries come from the movies field, not from the RailLoaded
                    // value. The wrapper key 1229287273 is shared with the category items, but
                    // only one of those two branches runs per call.
                    val key = KeyedFunction(12)
                    val movies = this.movies
                    val size = movies.size
                    val itemKey = p.n1_2(17, key, movies)
                    val contentType = IndexedActionLambda(11, movies)
                    val item = MovieItemContent(movies, showHeader, contentModifier, onMovieClick)
                    gridScope.m(size, itemKey, contentType, w0.a_2(1229287273, item, true))
                }
                else -> Unit
            }
        }
        return r8.q_2.a
    }
}
