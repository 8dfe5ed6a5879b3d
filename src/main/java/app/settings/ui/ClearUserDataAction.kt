package app.settings.ui

import kotlinx.coroutines.CoroutineScope

class ClearUserDataAction(
    private val viewModel: PlayerSettingsViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // kind 0 clears playback data; any other kind clears the session and signals listeners.
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Only playback data is cleared here. The session is left intact.
                viewModel.resume.clear()
                viewModel.watchHistory.clear()
            }
            else -> {
                // The session is cleared before listeners are signalled. tryEmit never suspends
                // and returns false if the event cannot be taken.
                viewModel.session.clear()
                viewModel.eventsFlow.tryEmit(Unit)
            }
        }
    }
}
