package h1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Statics of compose ui graphics (R8 holder); [a] is RectangleShape. */
object n0_2 {
    @JvmField val a: Shape = RectangleShape
}
