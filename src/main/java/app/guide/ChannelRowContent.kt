/*
 * Draws one channel row for the guide. The channel logo sits beside a column holding the name and,
 * depending on the channel's ChannelSource, either a single status line or the current and
 * following programme titles. The programmes shown are picked by findNowAndNext from the loaded
 * list at the given time, so the row changes only when the caller passes a new state or time.
 * GuideInfoRow is a separate, simpler row that pairs a tinted icon with a title and an optional
 * subtitle.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.ChannelLogo
import app.theme.AppColors
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream

/** Channel row: logo, name and the now/next programme lines. */
@Composable
fun ChannelRowContent(
    stream: LiveStream,
    state: ChannelSource,
    time: Long,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 56dp logo keeps a fixed width, and the text column after it takes the rest of the
        // row through weight(1f), so long names ellipsize instead of squeezing the logo.
        ChannelLogo(stream.name, stream.streamIcon, Modifier.size(56.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Only a null channel name falls back to the generic channel label; a non-null but
            // blank name is shown as it is.
            Text(
                stream.name ?: stringResource(R.string.label_channel),
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
            // Loading and Unavailable each give one status line under the name, while the loaded
            // case adds two lines, so the row's height depends on the state.
            when (state) {
                ChannelSource.Loading -> GuideStatusLine(stringResource(R.string.loading))
                ChannelSource.Unavailable -> GuideStatusLine(stringResource(R.string.guide_unavailable))
                is ChannelSource.Loaded -> {
                    // Either now or next may be null, for example when no programme covers the
                    // given time. Each one then shows a dash, and so does a blank title.
                    val (now, next) = findNowAndNext(state.programmes, time)
                    Text(
                        stringResource(R.string.guide_now_value, now?.title?.takeIf { it.isNotBlank() } ?: "—"),
                        color = AppColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        stringResource(R.string.guide_next_value, next?.title?.takeIf { it.isNotBlank() } ?: "—"),
                        color = AppColors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/** Icon row with a tinted title and an optional subtitle. */
@Composable
fun GuideInfoRow(
    icon: ImageVector,
    tint: Color,
    title: String,
    subtitle: String?,
) {
    Row(
        modifier = Modifier.padding(horizontal = 22.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the title beside it already carries the
        // meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Text(title, color = tint, style = MaterialTheme.typography.titleMedium)
            // A null subtitle leaves out the second Text entirely, leaving the title alone beside
            // the icon; an empty string still adds a Text.
            if (subtitle != null) {
                Text(subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
