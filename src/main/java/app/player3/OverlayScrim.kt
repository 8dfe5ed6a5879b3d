/*
 * Declares one shared Compose colour constant for other screens to use by name.
 */
package app.player3

import androidx.compose.ui.graphics.Color

val OverlayScrim = Color(0xD10C0E13)
