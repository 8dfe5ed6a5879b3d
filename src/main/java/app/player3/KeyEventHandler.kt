/*
 * Turns key events into previous, next and select actions for the player controls, returning true
 * when the event is consumed. For the previous and next key pairs, a press while the controls are
 * hidden only shows them; once they are visible, it calls the callback. Either way the activity
 * counter goes up by one. Select keys always call onSelect, and they show the controls and bump
 * the counter first only when the controls are hidden. Any other key returns false.
 */
package app.player3

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.state.readVisible
import app.state.writeActivityCount
import app.state.writeVisible
import o0.k
import q1.a

class KeyEventHandler(
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onSelect: () -> Unit,
    private val visible: MutableState<Boolean>,
    private val activityCounter: MutableIntState
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override operator fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val nativeEvent: KeyEvent = event.a
        // Only events for which q1.c_2.E returns 1 are handled; every other event falls through to
        // return false.
        if (q1.c_2.E(nativeEvent) == 1) {
            var handled = true
            val key = m9.i_2.d(nativeEvent.keyCode)
            if (q1.a_2.a(key, q1.a_2.t) || q1.a_2.a(key, q1.a_2.c)) {
                // while hidden, the press only reveals the controls
                if (!readVisible(visible)) {
                    writeVisible(visible, true)
                    writeActivityCount(activityCounter.k() + 1, activityCounter)
                } else {
                    onPrevious()
                    writeActivityCount(activityCounter.k() + 1, activityCounter)
                }
            } else if (q1.a_2.a(key, q1.a_2.u) || q1.a_2.a(key, q1.a_2.d)) {
                if (!readVisible(visible)) {
                    writeVisible(visible, true)
                    writeActivityCount(activityCounter.k() + 1, activityCounter)
                } else {
                    onNext()
                    writeActivityCount(activityCounter.k() + 1, activityCounter)
                }
            } else if (q1.a_2.a(key, q1.a_2.g) || q1.a_2.a(key, q1.a_2.i) || q1.a_2.a(key, q1.a_2.n)) {
                if (!readVisible(visible)) {
                    writeVisible(visible, true)
                    writeActivityCount(activityCounter.k() + 1, activityCounter)
                }
                // onSelect runs even on the press that reveals the controls, and an already
                // visible select leaves the counter unchanged.
                onSelect()
            } else {
                handled = false
            }
            return handled
        }
        return false
    }
}
