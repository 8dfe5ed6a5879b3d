/*
 * The secondary text colour, the same ARGB value as AppColors.textSecondary.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val TextSecondary = Color(0xFFB4B8C2)
