/*
 * Platform branding: background colour, wordmark text, and text colour, white by default.
 */
package app.browse

import androidx.compose.ui.graphics.Color

data class PlatformBrand(
    val background: Color,
    val wordmark: String,
    val textColor: Color = Color.White,
)
