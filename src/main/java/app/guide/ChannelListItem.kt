/*
 * Renders one channel as a list row: a rounded 48dp poster tile, then a column with the name and a
 * channel number. The number falls back to the row's position when the stream carries none.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.PosterCard
import app.theme.RadiusSmall
import app.theme.SurfaceRaised
import app.theme.TextPrimary
import app.theme.TextSecondary
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream

/**
 * padStart fills with spaces up to this width. For example, "7" becomes " 7", while "12" and "123"
 * stay unchanged.
 */
private const val PAD_WIDTH = 2

/** A single channel row: poster plus channel name and its number, padded to two characters. */
@Composable
internal fun ChannelListItem(
    stream: LiveStream,
    index: Int,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile is clipped and given a SurfaceRaised background, so any part the poster leaves
        // uncovered still shows a rounded raised square.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(RadiusSmall))
                    .background(SurfaceRaised),
            contentAlignment = Alignment.Center,
        ) {
            PosterCard(title = stream.name, imageUrl = stream.streamIcon, modifier = Modifier.fillMaxSize())
        }
        // The weighted column fills the width left beside the 48dp tile.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // When the name is null, the generic label_channel string is shown.
            val name = stream.name ?: stringResource(R.string.label_channel)
            // The name may wrap to two lines before it is ellipsized.
            Text(
                text = name,
                color = TextPrimary,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium,
            )
            // index is zero-based, so adding one gives a one-based fallback. For example, num null
            // with index 4 gives "5", which is padded to " 5" and then put into
            // guide_channel_number.
            val number =
                stringResource(
                    R.string.guide_channel_number,
                    (stream.num?.toString() ?: (index + 1).toString()).padStart(PAD_WIDTH),
                )
            Text(
                text = number,
                color = TextSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
