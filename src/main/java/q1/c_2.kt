package q1

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Key event statics of compose ui. */
object c_2 {
    /** The event's KeyEventType as its int value: 0 unknown, 1 key up, 2 key down. */
    fun E(nativeEvent: android.view.KeyEvent): Int = when (KeyEvent(nativeEvent).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }
}
