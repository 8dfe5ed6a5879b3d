/*
 * Turns D-pad key events into edits of a 0..1 slider value held in valueState: left and right
 * write a stepped and clamped value, and the confirm keys hand any pending value to onCommit and
 * then clear it. Every handled key calls onChange and returns true, so the event counts as
 * consumed.
 */
package app.player3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import input.event
import input.Keys
import input.keyActionType
import packing.Packing

/**
 * Key handler for a slider value: left/right step the value shown in
 * [valueState], the confirm keys pass the pending value to [onCommit] and
 * clear it.
 */
internal class VolumeKeyHandler(
    val pressDuration: Long,
    val value: Float,
    val valueState: MutableState<Float?>,
    val onChange: () -> Unit,
    val onCommit: (Float) -> Unit,
) : (KeyEvent) -> Boolean {

    override fun invoke(param: KeyEvent): Boolean {
        val keyEvent = param.event
        if (keyEvent.keyActionType() != 1) return false

        // The step shrinks as pressDuration grows, e.g. 50000 gives 0.2. A zero or negative
        // duration falls back to a fixed 0.02.
        val curValue =
            if (pressDuration > 0L) 10000f / pressDuration.toFloat() else 0.02f
        val keyCode = Packing.packSpan(keyEvent.keyCode)

        return if (Keys.matches(keyCode, Keys.LEFT)) {
            // Steps from the value captured at construction, not from valueState, so the result is
            // always value ± step clamped to [0, 1].
            valueState.value = (value - curValue).coerceIn(0f, 1f)
            onChange()
            true
        } else if (Keys.matches(keyCode, Keys.RIGHT)) {
            valueState.value = (value + curValue).coerceIn(0f, 1f)
            onChange()
            true
        } else if (Keys.matches(keyCode, Keys.CONFIRM) ||
            Keys.matches(keyCode, Keys.ENTER) ||
            Keys.matches(keyCode, Keys.SELECT)
        ) {
            // Commits only when a value is pending, but clears the value and notifies in either
            // case.
            valueState.value?.let(onCommit)
            valueState.value = null
            onChange()
            true
        } else {
            false
        }
    }
}
