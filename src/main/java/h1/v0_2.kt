/*
 * Holds a transform origin at the centre of a layer's bounds.
 */
package h1

import androidx.compose.ui.graphics.TransformOrigin

object v0_2 {
    val b: TransformOrigin = TransformOrigin.Center
}
