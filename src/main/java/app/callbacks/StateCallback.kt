/*
 * Each call stores whether the value was not true: null and false become true, and true becomes
 * false.
 */
package app.callbacks

/** Click handler bound to a state: variant 12 flips a Boolean state (opens or closes what it shows). */
class StateCallback(private val state: androidx.compose.runtime.MutableState<Any?>, private val variant: Int) : () -> Unit {
    override fun invoke() {
        state.value = state.value != true
    }
}
