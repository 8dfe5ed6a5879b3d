/*
 * Draws a brush shifted sideways by an animated amount. The state's value, expected in 0..1, is
 * turned into an offset from minus to plus directionToBias, and the translation is undone after
 * drawing.
 */
package app.animation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import h1.f0_2
import j1.y
import j1.k
import a7.M

class DrawBehindAction(
    @JvmField val directionToBias: Float,
    @JvmField val animatedScale: State<*>,
    @JvmField val infiniteFocusedBrush: f0_2
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        val drawScope = p1 as DrawScope
        val offsetProvider = (animatedScale.value as Number).toFloat()
        // Maps 0..1 onto -1..1. For example, a value of 0.25 gives -0.5, so a directionToBias of
        // 200 shifts the drawing by -100.
        val floatMap = offsetProvider * 2.0f - 1.0f
        val xOffset = directionToBias * floatMap
        // shift the drawing horizontally, then restore the transform
        (drawScope.y().k as DrawTransform).M(xOffset, 0.0f)
        // The translation is reversed in finally, so an exception while drawing does not leave
        // later drawing in this scope offset.
        try {
            val nodeCoordinator = infiniteFocusedBrush
            a1.o_2.m(drawScope, nodeCoordinator, 0L, 0L, 0.0f, null, 126)
        } finally {
            val mapInvoker = -xOffset
            val vector = -0.0f
            (drawScope.y().k as DrawTransform).M(mapInvoker, vector)
        }
    }
}
