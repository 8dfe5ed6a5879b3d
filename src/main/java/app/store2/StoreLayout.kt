package app.store2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browse.CategoriesLoading
import app.browse.EmptyState
import app.browse.Error
import app.browse.ErrorState
import app.browse.LoadedState
import app.browse.LoadedState2
import app.browse.LoadingState
import app.browse.CategoriesState
import app.browse.RailState
import app.guide.StoreTopBar
import app.model.StoreClickHandler
import app.theme.StoreColors
import app.ui.CategoryTab
import app.ui.NavDestination
import app.ui.SectionTitle
import com.melrelin.app.R
import com.melrelin.app.core.data.Category
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import kotlinx.coroutines.CoroutineScope

/**
 * The storefront's page: on TV the section bar, then the spotlight, My List and recently watched
 * rails, the category tabs and the selected category's rail. The category drawer lists every
 * category over the page while it is open.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun StoreLayout(
    isTv: Boolean,
    contentPadding: PaddingValues,
    listState: LazyListState,
    selectedNav: NavDestination,
    onNavigate: (NavDestination) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    kind: StoreKind,
    tabs: ArrayList<CategoryTab>,
    drawerOpen: MutableState<Boolean>,
    selectedCategory: MutableIntState,
    onSelectCategory: (Int) -> Unit,
    featured: List<StoreItem>,
    onOpenDetail: (StoreItem) -> Unit,
    recent: List<StoreItem>,
    spotlight: List<StoreItem>,
    loaded: LoadedState?,
    section: CategoriesState,
    onRetry: () -> Unit,
    scope: CoroutineScope,
    category: Category?,
    railState: RailState,
    categoryId: String?,
    onRetryRail: (String) -> Unit,
    railItems: List<Any>,
    contentFocus: FocusRequester,
    drawerFocus: FocusRequester,
) {
    val context = LocalContext.current
    // Unavailable titles only show the toast.
    val openItem: (StoreItem) -> Unit = remember(onOpenDetail, context) { StoreClickHandler(onOpenDetail, context, 1) }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().focusRequester(contentFocus),
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            if (isTv) {
                item(key = "nav") { StoreTopBar(selectedNav, onNavigate, Modifier, onOpenSearch, onOpenSettings) }
            }
            if (spotlight.isNotEmpty()) {
                item(key = "spotlight") { StoreHelpers.StoreSpotlight(spotlight, kind, isTv, onOpenDetail) }
            }
            if (featured.isNotEmpty()) {
                item(key = "featured") {
                    StoreHelpers.SpotlightSection(stringResource(R.string.store_v2_my_list_action), featured, isTv, openItem)
                }
            }
            if (recent.isNotEmpty()) {
                item(key = "recent") {
                    StoreHelpers.SpotlightSection(stringResource(R.string.row_continue), recent, isTv, openItem)
                }
            }
            when (section) {
                CategoriesLoading -> item(key = "categories") { StoreMessageText(stringResource(R.string.loading)) }
                is ErrorState -> item(key = "categories") {
                    StoreHelpers.SectionHeader(stringResource(R.string.store_categories), section.message, onRetry)
                }
                is LoadedState -> if (tabs.isEmpty()) {
                    item(key = "categories") {
                        StoreMessageText(
                            stringResource(if (kind == StoreKind.MOVIE) R.string.store_empty_movies else R.string.store_empty_series)
                        )
                    }
                } else {
                    item(key = "tabs") {
                        CategoryTabs(tabs, selectedCategory.intValue, onSelectCategory, onOpenDrawer = { drawerOpen.value = true })
                    }
                    item(key = "rail") {
                        val title = tabs.getOrNull(selectedCategory.intValue)?.name.orEmpty()
                        when (railState) {
                            is LoadedState2 -> StoreHelpers.SpotlightSection(title, railItems.filterIsInstance<StoreItem>(), isTv, openItem)
                            LoadingState -> Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                                SectionTitle(title = title)
                                StoreMessageText(stringResource(R.string.loading))
                            }
                            EmptyState -> Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                                SectionTitle(title = title)
                                StoreMessageText(stringResource(R.string.rail_empty_store))
                            }
                            is Error -> StoreHelpers.SectionHeader(title, railState.message, { categoryId?.let(onRetryRail) })
                            else -> Unit
                        }
                    }
                }
            }
        }
        if (drawerOpen.value) {
            CategoryDrawer(tabs, selectedCategory.intValue, onSelectCategory, Modifier.focusRequester(drawerFocus))
        }
    }
}

/** One line of secondary text (loading, empty). */
@Composable
private fun StoreMessageText(text: String) {
    Text(text = text, color = StoreColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
}

/** The "Categorias" chip that opens the drawer, then one chip per category tab. */
@Composable
private fun CategoryTabs(tabs: List<CategoryTab>, selected: Int, onSelect: (Int) -> Unit, onOpenDrawer: () -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item(key = "drawer") { CategoryChip(stringResource(R.string.store_categories), false, onOpenDrawer) }
        itemsIndexed(tabs) { index, tab -> CategoryChip(tab.name, index == selected) { onSelect(index) } }
    }
}

@Composable
private fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(50),
        color = if (selected) StoreColors.accent else Color(0x1FFFFFFF),
    ) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = if (selected) StoreColors.onAccent else StoreColors.textSecondary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/** Every category in a column at the start of the screen. */
@Composable
private fun CategoryDrawer(tabs: List<CategoryTab>, selected: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .width(280.dp)
            .background(Color(0xF20C0E13))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SectionTitle(title = stringResource(R.string.store_categories))
        tabs.forEachIndexed { index, tab -> CategoryChip(tab.name, index == selected) { onSelect(index) } }
    }
}
