package state

import androidx.compose.runtime.MutableFloatState

/** androidx.compose.runtime.MutableFloatState under another name. */
typealias MutableFloat = MutableFloatState

/** MutableFloatState.floatValue (getter). */
fun MutableFloatState.getFloat(): Float = floatValue

/** MutableFloatState.floatValue (setter). */
fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}
