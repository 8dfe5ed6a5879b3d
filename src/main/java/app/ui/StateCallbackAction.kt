/*
 * The drag-end counterpart of StateAction.
 */
package app.ui

/**
 * onDragEnd of a vertical drag: variant 4 hands the dragged distance in [state] to [onChange],
 * then sets it back to 0 for the next drag.
 */
class StateCallbackAction(
    private val variant: Int,
    private val onChange: (Float) -> Unit,
    private val state: androidx.compose.runtime.MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        onChange(state.value)
        // The reset comes after the callback; reversed, onChange would always receive 0.
        state.value = 0f
    }
}
