/*
 * Fixed colour constants; backButtonText is a fully opaque ARGB value.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colours of the player's status buttons. */
object AppColors {
    val backButtonText = Color(0xFFB4B8C2)
}
