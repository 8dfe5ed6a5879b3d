/*
 * Sets the shared drag distance back to zero at the start of each drag, so StepDragAction measures
 * every drag from its own beginning.
 */
package app.player3

/** onDragStart of a vertical drag: a new drag starts from 0 (variant 1); [step] is the drag's threshold. */
internal class StepAction(
    private val step: Float,
    private val state: androidx.compose.runtime.MutableState<Float>,
    private val variant: Int,
) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(start: androidx.compose.ui.geometry.Offset) {
        state.value = 0f
    }
}
