/*
 * A top-level tint colour with the same ARGB value as AppColors.textSecondary.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val IconTint = Color(0xFFB4B8C2)
