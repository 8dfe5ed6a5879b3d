/*
 * composed gives each element its own remembered focus flag, and graphicsLayer scales the element
 * without a new layout, so its neighbours do not move.
 */
package app.ui.tv

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

/** Grows the element to [scale] while it (or its content) holds focus, clipped to [shape]. */
fun Modifier.focusScale(scale: Float = 1.06f, shape: Shape = RectangleShape): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    // Uses hasFocus rather than isFocused, so the scale also holds while a child has focus. The
    // layer block reads focused, so a change only redraws the layer; for example, a 56 dp element
    // grows to about 59.4 dp.
    onFocusChanged { focused = it.hasFocus }.graphicsLayer {
        val s = if (focused) scale else 1f
        scaleX = s
        scaleY = s
        this.shape = shape
    }
}
