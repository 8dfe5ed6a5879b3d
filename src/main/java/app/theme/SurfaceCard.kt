/*
 * The card surface colour, with the same ARGB value as StreamColors.surface.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val SurfaceCard = Color(0xFF15171D)
