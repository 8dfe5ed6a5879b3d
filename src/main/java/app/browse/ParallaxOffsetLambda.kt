/*
 * A graphics-layer block that lifts a backdrop as its ScrollState scrolls and fades it unless the
 * item size is LOW.
 */
package app.browse

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.animation.ItemSize

class ParallaxOffsetLambda(
        private val scrollState: ScrollState,
        private val travelDistance: Float,
        private val itemSize: ItemSize,
        private val maxHeight: Float,
    ) : Function1<GraphicsLayerScope, Unit> {
        override fun invoke(graphicsLayer: GraphicsLayerScope) {
            // With travelDistance 0.4, 300 px scrolled lifts the layer 120 px.
            graphicsLayer.translationY = -scrollState.value * travelDistance
            graphicsLayer.alpha = if (itemSize == ItemSize.LOW) {
                1f
            } else {
                (1f - (scrollState.value / maxHeight) * 0.85f).coerceIn(0.12f, 1f)
            }
        }
    }
