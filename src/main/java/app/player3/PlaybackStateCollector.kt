package app.player3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs the tap detector on the pointer scope with a [ToggleHandler] for the given mode. */
class PlaybackStateCollector(
    private val visible: MutableState<Any?>,
    private val activityCounter: MutableIntState,
    private val mode: Int
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        when (mode) {
            // Mode 0 passes ToggleHandler mode 0. All other modes pass ToggleHandler mode 1.
            0 -> s.w1_2.d(scope, ToggleHandler(visible, activityCounter, 0))
            else -> s.w1_2.d(scope, ToggleHandler(visible, activityCounter, 1))
        }
    }
}
