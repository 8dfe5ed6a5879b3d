/*
 * Writes an int into a MutableIntState, so readers of that state see the new value.
 */
package app.player

import androidx.compose.runtime.MutableIntState

/** Holder of the MutableIntState setter. */
object u_2 {
    /** state.intValue = value. */
    fun B(value: Int, state: MutableIntState) {
        state.intValue = value
    }
}
