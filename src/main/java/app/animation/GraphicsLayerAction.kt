/*
 * Acts as one of three lambdas over a single animated State, chosen by actionKind. Kind 0 passes
 * the state's value to two GraphicsLayerScope calls and is used by FocusBorderModifier for its
 * focus scale. Kind 1 builds a three-stop gradient across the cache draw area and returns a draw
 * step that hands it to DrawBehindAction; ModifierFactory uses it for its shimmer. Any other kind
 * passes the value to a single layer call.
 */
package app.animation

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import h1.f0_2
import h1.x_2
import h1.a
import h1.f
import h1.g
import e1.a
import e1.c
import e1.j

import app.base.q_2

class GraphicsLayerAction(@JvmField val scale: State<*>, @JvmField val actionKind: Int): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (actionKind) {
            0 -> {
                val layer = p1 as GraphicsLayerScope
                val s = (scale.value as Number).toFloat()
                layer.f(s)
                layer.g((scale.value as Number).toFloat())
                return q_2.a
            }
            1 -> {
                val drawScope = p1 as CacheDrawScope
                val offset = g1.f_2.d(drawScope.j.c())
                // horizontal gradient across the full width: edge, center, edge
                val brush = f0_2(
                    s8.n_2.F(arrayOf(x_2(Palette.shimmerEdge), x_2(Palette.shimmerCenter), x_2(Palette.shimmerEdge))),
                    null,
                    q1.c_2.d(0f, 0f),
                    q1.c_2.d(offset, g1.f_2.b(drawScope.j.c()))
                )
                // The offset that ends the gradient is also passed as directionToBias, so the
                // brush slides between minus and plus that amount as the state moves from 0 to 1.
                val action = DrawBehindAction(offset, scale, brush)
                return drawScope.a(b0.c_2(action, 4))
            }
            else -> {
                val layer = p1 as GraphicsLayerScope
                val s = (scale.value as Number).toFloat()
                layer.a(s)
                return q_2.a
            }
        }
    }
}
