/*
 * Adds each vertical move to the shared distance and consumes the change, so other handlers leave
 * it alone; the callback fires only on the move that crosses the threshold.
 */
package app.player3

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * onVerticalDrag: adds the drag to [state]; [onEnd] runs once when the distance first passes
 * [step], so a long drag counts as one interaction.
 */
internal class StepDragAction(
    private val step: Float,
    private val onEnd: () -> Unit,
    private val state: androidx.compose.runtime.MutableState<Float>,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Float) {
        val before = state.value
        state.value = before + amount
        change.consume()
        // With step 50, a move from 30 to 60 fires once and a move from 60 to 80 does not;
        // dragging back to 40 and out again fires again, and abs makes upward drags count too.
        if (kotlin.math.abs(before) <= step && kotlin.math.abs(state.value) > step) onEnd()
    }
}
