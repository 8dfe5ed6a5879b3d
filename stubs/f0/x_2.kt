package f0

import androidx.compose.runtime.State

/**
 * Stand-in for a compose foundation snapshotFlow block (private lambda in the library, kind 1):
 * reads the state's current value.
 */
class x_2(val state: State<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
