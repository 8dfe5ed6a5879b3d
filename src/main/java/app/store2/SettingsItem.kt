/*
 * Draws a tappable settings row as a rounded Surface that holds an icon and a title above a
 * subtitle. Surface's onClick makes the whole row the click target. The warning flag picks one
 * tint that both the icon and the title use, while the subtitle always keeps the secondary colour.
 */
package app.store2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A settings entry: icon, title and a line below it; the whole row runs [onClick]. [warning] draws
 * the icon and title in the error colour (an entry that removes data or the session).
 */
@Composable
fun SettingsItem(icon: ImageVector, title: String, subtitle: String, warning: Boolean, onClick: () -> Unit) {
    // The tint is computed once and shared, so the icon and the title always match.
    val tint = if (warning) AppColors.error else AppColors.textPrimary
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AppColors.surface,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no description because the title beside it already says what the entry
            // does.
            Icon(icon, contentDescription = null, tint = tint)
            Column {
                Text(title, color = tint, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
