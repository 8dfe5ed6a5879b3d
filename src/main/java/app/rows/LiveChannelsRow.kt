/*
 * Shows live channels as a titled horizontal row of fixed-width cards, each with the channel icon
 * above its name. Tapping a card passes that channel's streamId, which may be null, to
 * onOpenChannel, and the caller decides how to open it.
 */
package app.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.TextPrimary
import coil.compose.AsyncImage
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream

/** The home's live row: a card per channel that opens it in the player. */
@Composable
fun LiveChannelsRow(channels: List<LiveStream>, compact: Boolean, onOpenChannel: (Int?) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(text = stringResource(R.string.tab_live), color = TextPrimary, style = MaterialTheme.typography.titleMedium)
        // Compact mode shrinks both the gaps and the cards: 10dp gaps with 112dp cards, against
        // 16dp gaps with 150dp cards.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(if (compact) 10.dp else 16.dp)) {
            // Keys rely on streamId being unique, and a null id maps to key 0. In the card's
            // modifier chain, clip comes before clickable and background so the ripple and the
            // fill stay inside the rounded corners. Padding comes last so it insets the content
            // rather than the fill.
            items(channels, key = { it.streamId ?: 0 }) { channel ->
                Column(
                    modifier = Modifier
                        .width(if (compact) 112.dp else 150.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { onOpenChannel(channel.streamId) }
                        .background(Color(0xFF15171C))
                        .padding(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // ContentScale.Fit keeps the whole icon inside the 56dp square, so a wide logo
                    // is letterboxed rather than cropped.
                    AsyncImage(
                        model = channel.streamIcon,
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(56.dp),
                    )
                    // Long names are cut to one line with an ellipsis, so every card keeps the
                    // same height.
                    Text(
                        text = channel.name,
                        color = TextPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
