/*
 * Fixed colours for the sheet's surface, its accent and two levels of text, each built from an
 * ARGB literal.
 */
package app.animation

import androidx.compose.ui.graphics.Color

/** The detail sheet's colours. */
object AppColors {
    val Surface = Color(0xFF0A0A0C)
    val Accent = Color(0xFF4F8CFF)
    val TextPrimary = Color(0xFFF2F2F7)
    val TextSecondary = Color(0xFFB4B8C2)
}
