/*
 * Reads and writes floatValue, the primitive float a MutableFloatState holds.
 */
package state

import androidx.compose.runtime.MutableFloatState

/** MutableFloatState.floatValue (getter). */
fun MutableFloatState.getFloat(): Float = floatValue

/** MutableFloatState.floatValue (setter). */
fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}
