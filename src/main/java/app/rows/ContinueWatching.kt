/*
 * Renders a titled horizontal row of continue-watching cards from a loosely typed list. Only
 * StoreItem entries are kept, and each card's drawing, including its select and remove callbacks,
 * is handed to storeItemLambda.
 */
package app.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.storeItemLambda
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem

/** The continue-watching row; each card can be removed from it. */
@Composable
fun ContinueWatching(
    items: List<*>,
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
    onRemove: (StoreItem) -> Unit,
) {
    // Entries that are not StoreItem are dropped here, so every index used below refers to this
    // filtered list and not to items.
    val cards = items.filterIsInstance<StoreItem>()
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            text = stringResource(R.string.row_continue),
            color = TextPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(if (compact) 10.dp else 16.dp)) {
            // Keys join kind and id, so a movie and a series that both have id 7 get distinct
            // keys. Two cards with the same kind and id would share a key, which Compose lazy
            // lists reject.
            items(cards.size, key = { "${cards[it].kind}:${cards[it].id}" }, itemContent = storeItemLambda(cards, compact, onSelect, onRemove))
        }
    }
}
