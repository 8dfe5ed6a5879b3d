package app.browse

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** When enabled and an action is present, waits briefly and then requests focus. */
suspend fun TimedActionJob(
    enabled: Boolean,
    action: (() -> Unit)?,
    playerState: FocusRequester,
) {
    if (enabled && action != null) {
        // Waits 250 ms before focusing, and a failed focus request is swallowed rather than
        // thrown.
        delay(250L)
        runCatching { playerState.requestFocus() }
    }
}
