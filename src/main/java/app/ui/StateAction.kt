/*
 * Unlike StateCallbackAction, this discards the dragged distance instead of passing it on.
 */
package app.ui

/** onDragCancel of a vertical drag: variant 9 sets the dragged distance in [state] back to 0. */
class StateAction(private val state: androidx.compose.runtime.MutableState<Float>, private val variant: Int) : () -> Unit {
    override fun invoke() {
        state.value = 0f
    }
}
