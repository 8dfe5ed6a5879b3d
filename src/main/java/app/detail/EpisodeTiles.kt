/*
 * Draws one episode in two shapes, a full-width row and a 220 dp card, both on the same
 * translucent surface. In both, the episode label is in the accent colour, next to or above the
 * title. Both end with the same watching line, which appears only for a positive saved position
 * and formats it from milliseconds with formatPosition.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.animation.AppColors
import com.melrelin.app.R

/** An episode as a full-width row: label, title and, when a position is saved, "assistindo". */
@Composable
internal fun EpisodeRow(title: String, subtitle: String, position: Long, onClick: () -> Unit) {
    // The weighted column takes the width left after the label, so a long title is cut to one line
    // with an ellipsis.
    Surface(onClick = onClick, shape = RoundedCornerShape(12.dp), color = Color(0x1AFFFFFF), modifier = Modifier.fillMaxWidth()) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(subtitle, color = AppColors.Accent, style = MaterialTheme.typography.labelLarge)
            Column(Modifier.weight(1f)) {
                Text(title, color = AppColors.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                WatchingLine(position)
            }
        }
    }
}

/** An episode as a fixed-width card. */
@Composable
internal fun EpisodeCard(title: String, subtitle: String, position: Long, onClick: () -> Unit) {
    // The fixed width leaves room for two title lines here instead of one.
    Surface(onClick = onClick, shape = RoundedCornerShape(12.dp), color = Color(0x1AFFFFFF), modifier = Modifier.width(220.dp)) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(subtitle, color = AppColors.Accent, style = MaterialTheme.typography.labelLarge)
            Text(title, color = AppColors.TextPrimary, maxLines = 2, overflow = TextOverflow.Ellipsis)
            WatchingLine(position)
        }
    }
}

@Composable
private fun WatchingLine(position: Long) {
    // A zero or negative position counts as not started, so nothing is drawn.
    if (position > 0L) {
        Text(
            stringResource(R.string.episode_watching) + " · " + formatPosition(position),
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** A position as m:ss, or h:mm:ss from one hour on. */
internal fun formatPosition(positionMs: Long): String {
    // Integer division drops the milliseconds: 3723500 ms gives 3723 s, so h is 1, m is 2 and s is
    // 3, which reads "1:02:03"; 125000 ms reads "2:05".
    val total = positionMs / 1000
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    // Minutes are not zero-padded when there are no hours, so 65 s reads "1:05"; with hours,
    // minutes are padded to two digits. The format uses the default locale.
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
