/*
 * Draws a right-pointing chevron in the muted text colour.
 */
package app.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.TextMuted

/** The chevron at the end of a row that opens something. */
@Composable
fun TrailingIcon() {
    // A null description makes accessibility services skip the icon, and AutoMirrored flips it in
    // right-to-left layouts.
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = TextMuted)
}
