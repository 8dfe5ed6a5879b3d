/*
 * Declares one shared Compose colour constant for other screens to use by name.
 */
package app.player3

import androidx.compose.ui.graphics.Color

val NeutralWhite = Color(0xFFF2F2F7)
