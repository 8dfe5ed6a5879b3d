/*
 * Holds a key equality helper and the key constants that a key handler compares events against.
 */
package q1

import androidx.compose.ui.input.key.Key

/** Key constants of compose ui, under the names the live player's key handler reads them. */
object a_2 {
    /**
     * Keys compare by key code, so any two keys with the same code match.
     */
    fun a(key: Key, other: Key): Boolean = key == other

    // Previous channel: D-pad up and channel down.
    val t = Key.DirectionUp
    val c = Key.ChannelDown

    // Next channel: D-pad down and channel up.
    val u = Key.DirectionDown
    val d = Key.ChannelUp

    // Select: D-pad centre, Enter and the numeric keypad's Enter.
    val g = Key.DirectionCenter
    val i = Key.Enter
    val n = Key.NumPadEnter
}
