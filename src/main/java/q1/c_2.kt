/*
 * Exposes an icon lookup, a key-event type mapping and Offset construction as plain static calls.
 */
package q1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** R8 static-merge holder: compose ui's key event statics and the trailer button's material icon. */
object c_2 {
    @JvmStatic
    fun D(): ImageVector = Icons.Filled.Movie

    /** The event's KeyEventType as its int value: 0 unknown, 1 key up, 2 key down. */
    fun E(nativeEvent: android.view.KeyEvent): Int = when (KeyEvent(nativeEvent).type) {
        // Example: an ACTION_UP event gives 1 and ACTION_DOWN gives 2; any other action gives 0.
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }

    /** Offset(x, y). */
    fun d(x: Float, y: Float): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(x, y)
}
