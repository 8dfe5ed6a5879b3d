/*
 * Wraps a platform key event as a compose key event in order to read its action type as an int.
 */
package input

import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** KeyEvent_androidKt.getType as its int value (1 key up, 2 key down). */
fun android.view.KeyEvent.keyActionType(): Int =
    when (androidx.compose.ui.input.key.KeyEvent(this).type) {
        KeyEventType.KeyUp -> 1
        // Any other type, such as Unknown, maps to 0.
        KeyEventType.KeyDown -> 2
        else -> 0
    }
