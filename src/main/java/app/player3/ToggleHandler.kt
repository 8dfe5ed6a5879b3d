package app.player3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.state.readShown
import app.state.readVisible
import app.state.writeActivityCount
import app.state.writeInteractionCount
import app.state.writeVisible
import o0.k
import o0.setValue

/** Modes 0 and 1 flip the flag on a tap; any other mode stores the picked [TrackType]. Each bumps the counter. */
class ToggleHandler(
    private val state: MutableState<Any?>,
    private val activityCounter: MutableIntState,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 ignores value. It inverts visibility and adds one to the activity count.
                writeVisible(state, !readVisible(state))
                writeActivityCount(activityCounter.k() + 1, activityCounter)
            }
            1 -> {
                // Mode 1 also ignores value, but it bumps the interaction count, not the activity
                // count.
                state.setValue(!readShown(state))
                writeInteractionCount(activityCounter.k() + 1, activityCounter)
            }
            else -> {
                // Other modes need a TrackType; null or any other type throws.
                val selection = value as TrackType
                state.setValue(selection)
                writeInteractionCount(activityCounter.k() + 1, activityCounter)
            }
        }
    }
}
