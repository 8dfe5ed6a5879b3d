/*
 * The search-screen colours in one object; they repeat the values of the top-level SurfaceCard,
 * SurfaceRaised and text colours, so a change here does not reach those.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Colours of the search screens (dark palette, one accent). */
object StreamColors {
    val background = Color(0xFF0A0A0C)
    val surface = Color(0xFF15171D)
    val surfaceVariant = Color(0xFF1D2028)
    val outline = Color(0x33FFFFFF)
    val accent = Color(0xFF4F8CFF)
    val textPrimary = Color(0xFFF2F2F7)
    val textSecondary = Color(0xFFB4B8C2)
    val textMuted = Color(0xFF7E838E)
}
