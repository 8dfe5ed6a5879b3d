/*
 * Lays out the storefront by forwarding its parameters to DetailsContent and running the result in
 * the current composition. Beyond that, it only reduces the start padding to a plain number and
 * places an empty Box that carries both focus requesters. CategoryTabs and its private
 * CategoryChip draw the chip row for the grid's tabs: a Categorias chip first, then one chip per
 * tab. A single selected index picks the highlighted chip, and a negative index means the
 * Categorias chip.
 */
package app.store2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.browse.CategoriesState
import app.browse.CategoryCard
import app.browse.ContentState
import app.browse.DetailsContent
import app.browse.LoadedState
import app.model.Section
import app.theme.StoreColors
import app.ui.CategoryTab
import com.melrelin.app.R
import com.melrelin.app.core.data.Category
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import kotlinx.coroutines.CoroutineScope

/**
 * The storefront's page, the grid of DetailsContent: on TV the section bar, the category tabs,
 * then either the spotlight, My List and the category tiles, or ([drawerOpen]) the selected
 * category's titles.
 */
@Composable
fun StoreLayout(
    isTv: Boolean,
    contentPadding: PaddingValues,
    listState: LazyGridState,
    selectedNav: Section,
    onNavigate: (Section) -> Unit,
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
    spotlight: List<CategoryCard>,
    loaded: LoadedState?,
    section: CategoriesState,
    onRetry: () -> Unit,
    scope: CoroutineScope,
    category: Category?,
    railState: ContentState,
    categoryId: String?,
    onRetryRail: (String) -> Unit,
    railItems: List<Any>,
    contentFocus: FocusRequester,
    drawerFocus: FocusRequester,
) {
    // The grid's first tile / first title take the two requesters on TV; this empty box holds them
    // too, so a request before those items exist finds nothing rather than failing.
    Box(Modifier.focusRequester(contentFocus).focusRequester(drawerFocus))
    // The start padding is resolved for left-to-right and passed as a raw dp float, so
    // PaddingValues(start = 24.dp) gives 24f. The arguments are positional, so their order must
    // match DetailsContent's parameters exactly.
    DetailsContent(
        isTv, contentPadding.calculateStartPadding(LayoutDirection.Ltr).value, listState, selectedNav, onNavigate,
        onOpenSearch, onOpenSettings, kind, tabs, drawerOpen, selectedCategory, onSelectCategory, featured, onOpenDetail,
        recent, spotlight, loaded, section, onRetry, scope, category, railState, categoryId, onRetryRail, railItems,
        contentFocus, drawerFocus,
    ).invoke(currentComposer, 0)
}

/** The "Categorias" chip (back to the tiles), then one chip per category tab. */
@Composable
internal fun CategoryTabs(tabs: List<CategoryTab>, selected: Int, onSelect: (Int) -> Unit, onOpenDrawer: () -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The drawer chip has a fixed key and is highlighted whenever selected is negative;
        // SectionContent passes -1 while no category is open. Its click calls onOpenDrawer, not
        // onSelect.
        item(key = "drawer") { CategoryChip(stringResource(R.string.store_categories), selected < 0, onOpenDrawer) }
        // A tab chip is highlighted when its index equals selected and reports that index on
        // click. An index past the end highlights no chip.
        itemsIndexed(tabs) { index, tab -> CategoryChip(tab.name, index == selected) { onSelect(index) } }
    }
}

/**
 * Selected chips use the accent fill with onAccent text; all others use a translucent fill with
 * secondary text.
 */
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
