package app.melrelin.coroutines

import androidx.compose.runtime.MutableState

/**
 * Stand-in for a compose foundation text-field snapshot lambda (`{ state.value }` passed to
 * snapshotFlow): reads the captured state.
 */
class StateReader(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
