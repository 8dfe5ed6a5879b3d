/*
 * Gives a read-only State whose value reads targetValue at each access, so it follows later
 * retargets.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State

/** Animatable's target value as the State it is kept in (a private delegate in the library). */
val Animatable<*, *>.targetState: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = targetValue
    }
