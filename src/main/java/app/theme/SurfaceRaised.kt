/*
 * A raised surface colour, with the same ARGB value as StreamColors.surfaceVariant.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val SurfaceRaised = Color(0xFF1D2028)
