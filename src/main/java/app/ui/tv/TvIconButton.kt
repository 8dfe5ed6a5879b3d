/*
 * Builds an icon button that reacts to focus: a remembered flag, set by onFocusChanged, picks the
 * Surface colour and is handed to SearchFieldContent so the icon can follow it.
 */
package app.ui.tv

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.search.SearchFieldContent
import app.ui.theme.StreamColors

/** A round icon button that grows while focused; focused, it turns white with a dark icon. */
@Composable
fun TvIconButton(imageVector: ImageVector, contentDescription: String?, onClick: () -> Unit, size: Dp) {
    // Remembered so the flag survives recomposition; writing a new value recomposes the button
    // with the other colour.
    val focused = remember { mutableStateOf(false) }
    Surface(
        onClick = onClick,
        modifier = Modifier.size(size).onFocusChanged { focused.value = it.isFocused }.tvFocusable().focusScale(shape = CircleShape),
        shape = CircleShape,
        color = if (focused.value) Color.White else StreamColors.surfaceVariant,
    ) {
        // SearchFieldContent gets the state object itself, not its current value, so it reads the
        // focus on its own.
        SearchFieldContent(imageVector, contentDescription, "", focused)
    }
}
