/*
 * The primary text colour, the same ARGB value as AppColors.textPrimary.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val TextPrimary = Color(0xFFF2F2F7)
