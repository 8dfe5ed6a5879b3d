/*
 * Draws one live channel in a layout picked by an integer mode, ranging from a small inline row,
 * through a bare poster, to a full list row. The full row calls this function again with mode 3 to
 * draw its thumbnail inside a rounded card. Any change to the mode-3 branch therefore also changes
 * the full row's thumbnail.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.PosterCard
import app.theme.SurfaceCard
import app.theme.TextMuted
import app.theme.TextPrimary
import app.widgets.TrailingIcon
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream

/**
 * Channel content by [mode]: 0 a compact name row, 1 to 3 the channel poster (1 also without a
 * stream), any other mode the full row with poster, name, number and a trailing icon.
 */
@Composable
internal fun ChannelItemContent(
    mode: Int,
    stream: LiveStream?,
) {
    // Only mode 1 accepts a null stream. Every other branch dereferences it with !!, which throws
    // on null.
    when (mode) {
        0 -> {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 22dp icon drops its title so only the image shows next to the name text.
                PosterCard(
                    title = stream!!.name,
                    imageUrl = stream.streamIcon,
                    modifier = Modifier.size(22.dp),
                    showTitle = false,
                )
                // A channel with no name shows the generic label_channel string instead of an
                // empty line.
                Text(
                    text = stream.name ?: stringResource(R.string.label_channel),
                    color = TextPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
        // Safe calls let this branch draw a poster with a null title and image when there is no
        // stream.
        1 -> PosterCard(title = stream?.name, imageUrl = stream?.streamIcon, modifier = Modifier.fillMaxSize())
        // Modes 2 and 3 draw the same full-size poster, but each needs a non-null stream.
        2 -> PosterCard(title = stream!!.name, imageUrl = stream.streamIcon, modifier = Modifier.fillMaxSize())
        3 -> PosterCard(title = stream!!.name, imageUrl = stream.streamIcon, modifier = Modifier.fillMaxSize())
        else -> {
            // Any mode other than 0 to 3 falls through to this row, for example mode 4 or -1.
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 54dp size bounds the fillMaxSize poster that mode 3 draws inside it.
                Surface(
                    modifier = Modifier.size(54.dp),
                    shape = RoundedCornerShape(12.dp),
                    color = SurfaceCard,
                ) {
                    // With a null stream this recursive call throws at the mode-3 !!, before the
                    // !! in the column below is reached.
                    ChannelItemContent(mode = 3, stream = stream)
                }
                // weight(1f) gives the text column all the width left over after the poster and
                // the trailing icon. Long names therefore ellipsize instead of pushing the icon
                // off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    val name = stream!!.name ?: stringResource(R.string.label_channel)
                    Text(
                        text = name,
                        color = TextPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The channel number line appears only when num is set. It is formatted
                    // through player_channel, so there is no blank gap when num is missing.
                    stream.num?.let {
                        Text(
                            text = stringResource(R.string.player_channel, it.toString()),
                            color = TextMuted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // Because the column takes the spare width, the icon always sits at the row's
                // right end.
                TrailingIcon()
            }
        }
    }
}
