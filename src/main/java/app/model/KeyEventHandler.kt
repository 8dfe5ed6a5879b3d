/*
 * Acts as a key or focus callback chosen by kind. Kind 0 sets a Boolean state to true when the
 * Menu key is released and reports the event consumed. Kind 1 runs a callback on any key release
 * without consuming it. Other kinds copy a Boolean onto a pointer filter's disallowIntercept. The
 * target is cast for its kind, so it must match the kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.model

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInteropFilter

class KeyEventHandler(
    var target: Any?, val kind: Int,
) : (Any?) -> Any? {
    /**
     * Builds the focus kind with no target, so the safe call does nothing until target is
     * assigned.
     */
    constructor() : this(null, 2)

    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                val keyEvent = event as KeyEvent
                return if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Menu) { (target as MutableState<Boolean>).value = true; true } else false
            }
            1 -> {
                val keyEvent = event as KeyEvent
                if (keyEvent.type == KeyEventType.KeyUp) (target as () -> Unit).invoke()
                return false
            }
            else -> { val focused = event as Boolean; (target as PointerInteropFilter?)?.disallowIntercept = focused; return Unit }
        }
    }
}
