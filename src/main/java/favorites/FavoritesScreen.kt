package favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.search.StoreItemCard
import app.ui.theme.StreamColors
import callbacks.Action
import callbacks.ValueCallback
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import runtime.Composer

/**
 * Compiled-form entry of the favorites screen for the navigation graph: an item opens its detail
 * through [onOpenDetail]; the six section actions (home, guide, movies, series, search, settings)
 * belong to the TV top bar.
 */
fun FavoritesScreen(
    onOpenDetail: ValueCallback,
    onHome: Action,
    onGuide: Action,
    onMovies: Action,
    onSeries: Action,
    onSearch: Action,
    onSettings: Action,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { FavoritesContent(onOpenDetail = { onOpenDetail(it) }) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** My List, then Continue watching, each a row of cards; with both empty, the empty-store text. */
@Composable
fun FavoritesContent(
    onOpenDetail: (StoreItem) -> Unit,
    viewModel: FavoritesViewModel = viewModel(),
) {
    val state by viewModel.favorites.collectAsState()
    val myList = state.myList.filterIsInstance<StoreItem>()
    val continueWatching = state.continueWatching.filterIsInstance<StoreItem>()
    Surface(modifier = Modifier.fillMaxSize(), color = StreamColors.background) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            item {
                Text(
                    stringResource(R.string.tab_favorites),
                    color = StreamColors.textPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
            if (myList.isEmpty() && continueWatching.isEmpty()) {
                item { Text(stringResource(R.string.rail_empty_store), color = StreamColors.textSecondary) }
            }
            // Each row shows only when it has items.
            if (myList.isNotEmpty()) {
                item { FavoritesRow(stringResource(R.string.store_v2_my_list_action), myList, onOpenDetail) }
            }
            if (continueWatching.isNotEmpty()) {
                item { FavoritesRow(stringResource(R.string.favorites_continue_watching), continueWatching, onOpenDetail) }
            }
        }
    }
}

@Composable
private fun FavoritesRow(title: String, items: List<StoreItem>, onOpenDetail: (StoreItem) -> Unit) {
    Column {
        Text(title, color = StreamColors.textPrimary, style = MaterialTheme.typography.titleLarge)
        LazyRow(
            contentPadding = PaddingValues(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            items(items) { item -> StoreItemCard(item = item, selected = false, onClick = onOpenDetail) }
        }
    }
}
