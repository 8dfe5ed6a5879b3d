/*
 * Gives any composable a focus-dependent background through a composed modifier.
 */
package app.focus

import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.StoreColors

/** Fills the element with the accent colour, brighter while it holds focus. */
fun Modifier.focusHighlight(shape: Shape): Modifier = composed {
    // Each element using the modifier keeps its own remembered flag.
    var focused by remember { mutableStateOf(false) }
    // hasFocus also counts a focused child, and the fill switches between the lighter colour and
    // the accent on each focus change.
    onFocusChanged { focused = it.hasFocus }
        .background(if (focused) Color(0xFF7AA8FF) else StoreColors.accent, shape)
}
