/*
 * Renders a store card body through a class that implements a composable lambda; it holds the item
 * and a kind that turns the title line on or off. The poster always fills the card's width at a
 * fixed 2:3 shape, rounded and backed by a fixed colour, so cards in a row line up whatever the
 * poster images measure.
 */
package app.store2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.PosterCard
import app.model.PosterSize
import app.theme.StoreColors
import com.melrelin.app.core.data.StoreItem

/** A store card's content: kind 0 the cropped poster alone, any other kind the poster and the title under it. */
class ComposableOuterStateLambda(val item: StoreItem, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // The parent sets the width and the height follows from the ratio: a 120dp-wide card
            // has a 180dp-tall poster. Crop fills that box without distortion.
            PosterCard(
                item.title,
                item.posterUrl,
                Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(10.dp)).background(Color(0xFF15171C)),
                ContentScale.Crop,
                padded = false,
                size = PosterSize.CARD,
            )
            // Kind 0 leaves the card as the poster alone; every other value, not only 1, adds the
            // title.
            if (kind != 0) {
                // The title takes at most two lines with an ellipsis and sits 6dp below the
                // poster.
                Text(
                    text = item.title,
                    color = StoreColors.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(top = 6.dp),
                )
            }
        }
    }
}
