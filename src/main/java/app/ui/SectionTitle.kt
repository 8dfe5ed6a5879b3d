/*
 * Draws the heading as a single Material Text, with placement left to the caller's modifier.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors

/** Title above a section of a screen. */
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    // The explicit color and fontWeight override the values carried by the titleMedium style.
    Text(
        text = title,
        modifier = modifier,
        color = AppColors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}
