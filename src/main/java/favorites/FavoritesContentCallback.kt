/*
 * Fills the favorites LazyList whenever it is invoked with a LazyListScope. It reads the current
 * FavoritesUiState from the shared State, keeps only StoreItem entries and emits items under fixed
 * string keys. Each non-empty list becomes a horizontal row of cards built by StoreItemRowContent,
 * which receives onSelect and the row's kind.
 */
package favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.guide.StoreTopBar
import app.model.KeyedFunction
import app.model.Section
import app.ui.theme.StreamColors
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem

/**
 * The favorites list's content (FavoritesContentLambda mode 0): on TV the section top bar, then the
 * title, then My List and Continue watching, each a row of cards shown only when it has items
 * (both empty: the empty-store text). A card hands its item to [onSelect]; the top bar's sections
 * go to [onSection], its buttons to [onSearch] and [onSettings].
 */
class FavoritesContentCallback(
    val onSelect: (Any?) -> Any?,
    val onSearch: () -> Any?,
    val onSettings: () -> Any?,
    val favoritesState: State<*>,
    val isTv: Boolean,
    val onSection: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(a: Any?): Any? {
        // The argument must be a LazyListScope and the state value a FavoritesUiState; anything
        // else fails these casts.
        val scope = a as LazyListScope
        val state = favoritesState.value as FavoritesUiState
        // filterIsInstance drops entries that are not StoreItem, so both the rows and the
        // emptiness checks count only StoreItem entries.
        val myList = state.myList.filterIsInstance<StoreItem>()
        val continueWatching = state.continueWatching.filterIsInstance<StoreItem>()
        if (isTv) {
            // These item keys are fixed strings and must stay unique within the list.
            scope.item(key = "topBar") {
                // Favorites is passed as the current section, and each top-bar callback is wrapped
                // to forward to this object's handlers.
                StoreTopBar(Section.FAVORITOS, { onSection(it) }, Modifier, { onSearch() }, { onSettings() })
            }
        }
        scope.item(key = "title") {
            Text(stringResource(R.string.tab_favorites), color = StreamColors.textPrimary, style = MaterialTheme.typography.headlineMedium)
        }
        // The empty text and the rows exclude each other: for example, 0 My List items and 2
        // Continue watching items show one row and no text.
        if (myList.isEmpty() && continueWatching.isEmpty()) {
            scope.item(key = "empty") { Text(stringResource(R.string.rail_empty_store), color = StreamColors.textSecondary) }
        }
        if (myList.isNotEmpty()) {
            // Row kind 0 marks My List and row kind 1 marks Continue watching for
            // StoreItemRowContent.
            scope.item(key = "myList") { FavoritesRow(stringResource(R.string.store_v2_my_list_action), myList, 0) }
        }
        if (continueWatching.isNotEmpty()) {
            scope.item(key = "continueWatching") { FavoritesRow(stringResource(R.string.favorites_continue_watching), continueWatching, 1) }
        }
        // Returns Unit to satisfy the (Any?) -> Any? type.
        return Unit
    }

    /** A titled row of cards ([rowKind] as StoreItemRowContent takes it). */
    @Composable
    private fun FavoritesRow(title: String, items: List<StoreItem>, rowKind: Int) {
        Column {
            Text(title, color = StreamColors.textPrimary, style = MaterialTheme.typography.titleLarge)
            // Cards are spaced 18 dp apart on TV and 12 dp apart elsewhere.
            LazyRow(
                contentPadding = PaddingValues(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(if (isTv) 18.dp else 12.dp),
            ) {
                // Each card's key is KeyedFunction(7) applied to its index and item.
                // StoreItemRowContent receives !isTv as its second argument.
                val key = KeyedFunction(7)
                @Suppress("UNCHECKED_CAST")
                items(
                    items.size,
                    key = { index -> key(index, items[index]) },
                    itemContent = StoreItemRowContent(items, !isTv, onSelect, rowKind) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
