/*
 * Names the D-pad and enter keys sent by a remote or keyboard, and compares keys for equality.
 */
package input

import androidx.compose.ui.input.key.Key

/** androidx.compose.ui.input.key.Key's constants, and Key equality. */
object Keys {
    val LEFT = Key.DirectionLeft
    val RIGHT = Key.DirectionRight
    val CONFIRM = Key.DirectionCenter
    val ENTER = Key.Enter
    /**
     * The numeric keypad's enter key, kept under the name SELECT.
     */
    val SELECT = Key.NumPadEnter

    fun matches(a: Key, b: Key): Boolean = a == b
}
