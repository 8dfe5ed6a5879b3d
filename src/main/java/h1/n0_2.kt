/*
 * Exposes the rectangle shape and an ARGB colour constructor as static members for Java-style
 * callers.
 */
package h1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Statics of compose ui graphics (R8 holder): ColorKt's Color(argb) as [d]; [a] is RectangleShape. */
object n0_2 {
    @JvmField val a: Shape = RectangleShape

    /** Color(argb) from a Long. */
    @JvmStatic
    fun d(argb: Long): Color = Color(argb)
}
