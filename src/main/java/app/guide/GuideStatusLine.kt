/*
 * Renders a secondary-coloured text cut to one line with an ellipsis, so a long status never makes
 * the channel row taller.
 */
package app.guide

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors

/** The single status line a channel row shows instead of its now/next lines. */
@Composable
fun GuideStatusLine(text: String) {
    Text(
        text,
        color = AppColors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium,
    )
}
