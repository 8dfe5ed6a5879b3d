/*
 * Adds a focus-driven border to any composable through a composed modifier.
 */
package app.focus

import androidx.compose.foundation.border
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.StoreColors

/** Draws an accent border around the element while it (or its content) holds focus. */
fun Modifier.focusBorder(shape: Shape): Modifier = composed {
    // Per-element focus flag; composed gives each element that uses the modifier its own flag.
    var focused by remember { mutableStateOf(false) }
    // hasFocus is also true while a child holds focus; when unfocused, the 2 dp border stays but
    // is transparent.
    onFocusChanged { focused = it.hasFocus }
        .border(2.dp, if (focused) StoreColors.accent else Color.Transparent, shape)
}
