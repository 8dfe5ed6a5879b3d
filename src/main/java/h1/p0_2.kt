package h1

import androidx.compose.ui.graphics.GraphicsLayerScope

/** androidx.compose.ui.graphics.GraphicsLayerScope (its ReusableGraphicsLayerScope instance). */
typealias p0_2 = GraphicsLayerScope

/** GraphicsLayerScope.alpha = value. */
fun GraphicsLayerScope.a(value: Float) {
    alpha = value
}
