/*
 * Groups the palette's Compose colours in one object, and StoreColors reads accent, textPrimary
 * and textSecondary from it.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The app's dark palette. */
object AppColors {
    val accent = Color(0xFF4F8CFF)
    val gradientTop = Color(0xFF16203A)
    val textPrimary = Color(0xFFF2F2F7)
    val textSecondary = Color(0xFFB4B8C2)
    /**
     * An alpha byte of D1 makes this surface partly translucent.
     */
    val buttonSurface = Color(0xD10C0E13)
    val buttonBorder = Color(0x33FFFFFF)
    val success = Color(0xFF34C759)
    val error = Color(0xFFFF6B6B)
    val surface = Color(0xFF15171C)
    val textTertiary = Color(0xFF7E838E)

    /** Quiet text (empty states). */
    val muted = Color(0xFF7E838E)

    /** Text and icons drawn on buttons. */
    val content = Color(0xFFF2F2F7)
}
