/*
 * Picks a tab title string by kind and hands it, with the items, to TitledRow.
 */
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.rows.TitledRow
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** A row of titles headed by their kind (Filmes / Séries). */
@Composable
fun StoreKindHeader(items: List<StoreItem>, kind: StoreKind, compact: Boolean, onSelect: (StoreItem) -> Unit) {
    // Any kind other than MOVIE gets the series title.
    val title = if (kind == StoreKind.MOVIE) R.string.tab_movies else R.string.tab_series
    TitledRow(stringResource(title), items, compact, onSelect)
}
