/*
 * Constants for the focus decoration: a 1.08 scale factor and a border 2 dp wide.
 */
package app.animation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the focus decoration. */
object Dimensions {
    const val defaultFocusScale: Float = 1.08f
    val borderWidth: Dp = 2.dp
}
