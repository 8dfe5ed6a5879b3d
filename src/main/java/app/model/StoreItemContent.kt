/*
 * Renders a store item cell whose layout is picked by kind. Kind 3 shows a cropped, unpadded
 * card-sized poster through PosterCard. Kinds 0 and 1 hand the item to StoreItemPoster. Kind 2 and
 * every other kind render a ButtonRow whose content comes from ComposableOuterStateLambda, built
 * with 0 and 2 respectively. Only the last, fallback case looks at availability: it dims
 * unavailable items and overlays a text badge on them.
 */
package app.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.store2.ComposableOuterStateLambda
import app.theme.BadgeTextColor
import app.util.StoreItemPoster
import app.widget.ButtonRow
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem

class StoreItemContent(
    val item: StoreItem, val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Cropping with no padding lets the poster fill the cell edge to edge, and without a
            // URL only the initials show.
            3 -> Box(
                Modifier.fillMaxSize(),
            ) { PosterCard(item.title, item.posterUrl, Modifier.fillMaxSize(), ContentScale.Crop, padded = false, size = PosterSize.CARD) }
            0 -> Box(Modifier.fillMaxSize()) { StoreItemPoster(item) }
            1 -> Box(Modifier.fillMaxSize()) { StoreItemPoster(item) }
            2 -> ButtonRow(Modifier.fillMaxSize(), ComposableOuterStateLambda(item, 0))
            else -> {
                // The outer Box and the ButtonRow share one fill modifier, so a dimmed row still
                // covers the full cell under the badge.
                val cell = Modifier.fillMaxSize()
                Box(cell) {
                    // Unavailable items are dimmed and get a badge in the corner.
                    ButtonRow(if (item.available) cell else { cell.alpha(0.45f) }, ComposableOuterStateLambda(item, 2))
                    if (!item.available) {
                        Box(
                            Modifier.align(Alignment.TopStart).padding(8.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xCC08090D))
                                .padding(horizontal = 7.dp, vertical = 3.dp),
                        ) { Text(stringResource(R.string.store_unavailable), color = BadgeTextColor, style = MaterialTheme.typography.labelMedium) }
                    }
                }
            }
        }
    }
}
