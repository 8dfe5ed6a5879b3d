/*
 * The storefront's colours, where three entries point at AppColors, so a change there also reaches
 * the store.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The storefront's colours, from the app's dark palette. */
object StoreColors {
    val background = Color(0xFF0A0A0C)
    val accent = AppColors.accent
    val onAccent = Color(0xFFFFFFFF)
    val textPrimary = AppColors.textPrimary
    val textSecondary = AppColors.textSecondary
    val star = Color(0xFFFFC940)
    val indicator = Color(0x66FFFFFF)
}
