package app.ui

import androidx.compose.runtime.Composable
import com.melrelin.app.core.data.StoreItem
import app.cards.StoreCard as PosterStoreCard

/** A storefront poster card: the app's store card, compact off TV. */
@Composable
fun StoreCard(item: StoreItem, isTv: Boolean, onClick: () -> Unit) {
    PosterStoreCard(item = item, compact = !isTv, onClick = { onClick() })
}
