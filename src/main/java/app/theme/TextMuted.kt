/*
 * A muted text colour, the same ARGB value as AppColors.textTertiary and AppColors.muted.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val TextMuted = Color(0xFF7E838E)
