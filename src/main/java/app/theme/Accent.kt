/*
 * A single top-level accent colour, the same ARGB value as AppColors.accent.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val Accent = Color(0xFF4F8CFF)
