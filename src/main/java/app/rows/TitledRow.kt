/*
 * Shows a title above a horizontal row of StoreCards. It keeps only the StoreItem entries of an
 * untyped list and passes onSelect to each card.
 */
package app.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.cards.StoreCard
import app.theme.TextPrimary
import com.melrelin.app.core.data.StoreItem

/** A titled horizontal row of store cards. */
@Composable
fun TitledRow(title: String, items: List<*>, compact: Boolean, onSelect: (StoreItem) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(text = title, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(if (compact) 10.dp else 16.dp)) {
            // The list is filtered again on every recomposition. Keys join kind and id, so equal
            // ids of different kinds stay distinct, while a repeated kind and id pair would
            // collide.
            items(items.filterIsInstance<StoreItem>(), key = { "${it.kind}:${it.id}" }) { item ->
                StoreCard(item = item, compact = compact, onClick = onSelect)
            }
        }
    }
}
