/*
 * Picks one of two small contents for a guide row from an integer kind. A kind of 0 gives the
 * "now" badge text, and every other value gives a two-line notice that the guide is unavailable.
 * The function is a single when expression, so its result is whatever that branch emits.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.melrelin.app.R
import java.util.Locale

/** In-row empty/mini content. */
@Composable
fun GuideEmptyContent(kind: Int) = when (kind) {
    // Only 0 selects the badge; negative or larger kinds all fall through to the else branch.
    0 -> {
        // Now pill.
        Text(
            stringResource(R.string.badge_now),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = AppColors.textPrimary,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.labelMedium,
        )
    }
    else -> {
        Box(
            modifier = Modifier.padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Locale.ROOT keeps the uppercasing the same whatever the device locale, so
                // locale-specific casing rules such as the Turkish dotted i do not apply.
                Text(
                    stringResource(R.string.guide_unavailable).uppercase(Locale.ROOT),
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.labelMedium,
                )
                // One line with an ellipsis keeps the notice at a fixed height inside the row,
                // however long the translated text is.
                Text(
                    stringResource(R.string.guide_v2_empty),
                    color = AppColors.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
