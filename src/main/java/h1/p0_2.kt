/*
 * Setters for a graphics layer's alpha, scale and translation, called inside a graphicsLayer
 * block.
 */
package h1

import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope.alpha = value. */
fun GraphicsLayerScope.a(value: Float) {
    alpha = value
}

/** GraphicsLayerScope.scaleX = value. */
fun GraphicsLayerScope.f(value: Float) {
    // 1 means unscaled; scaling pivots on the layer's transformOrigin.
    scaleX = value
}

/** GraphicsLayerScope.scaleY = value. */
fun GraphicsLayerScope.g(value: Float) {
    scaleY = value
}

/** GraphicsLayerScope.translationX = value. */
fun GraphicsLayerScope.m(value: Float) {
    // Translations are in pixels, not dp.
    translationX = value
}

/** GraphicsLayerScope.translationY = value. */
fun GraphicsLayerScope.n(value: Float) {
    translationY = value
}
