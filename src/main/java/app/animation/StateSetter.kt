/*
 * Writes a callback argument into the held MutableState, with kind choosing the conversion. Kinds
 * 0, 1, 3 and 4 store FocusState.b(), kind 2 stores FocusState.a(), kind 5 stores any non-null
 * value, kind 6 a Boolean, and every other kind a String.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import f1.a
import f1.b

import o0.setValue

class StateSetter(target: MutableState<*>, @JvmField val kind: Int): Function1<Any?, Unit> {
    /** Every kind writes its value as is, so the state is held without its value type. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val target = target as MutableState<Any?>

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 3, 4 -> {
                val u = p1 as FocusState
                val value = u.b()
                target.setValue(value)
            }
            2 -> {
                val u = p1 as FocusState
                val value = u.a()
                target.setValue(value)
            }
            5 -> {
                // A null argument fails the cast to Any and throws, so kind 5 never stores null.
                val value = p1 as Any
                target.value = value
            }
            6 -> {
                val value = p1 as Boolean
                target.value = value
            }
            else -> {
                // Kinds 7 and above all land here and cast to String, so a value of any other type
                // throws instead of being stored.
                val value = p1 as String
                target.value = value
            }
        }
    }

}
