/*
 * Passes only the title and posterUrl to PosterCard, which fills the size the caller gives.
 */
package app.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.PosterCard
import com.melrelin.app.core.data.StoreItem

/** The title's poster, fitted and padded, over its initials. */
@Composable
fun StoreItemPoster(item: StoreItem) {
    PosterCard(item.title, item.posterUrl, Modifier.fillMaxSize())
}
