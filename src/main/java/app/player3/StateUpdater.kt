package app.player3

import kotlinx.coroutines.flow.update

private suspend fun PlayerViewModel.applyProgrammeTitle(index: Int) {
    // A null title leaves the state untouched. Only a PlayingState state gets the new title.
    val title = currentProgrammeTitle(index) ?: return
    uiState.update { state ->
        if (state is PlayingState) state.copy(title = title) else state
    }
}

private suspend fun PlayerViewModel.reloadVod(index: Int) {
    loadVodInfo(index)
}

private suspend fun PlayerViewModel.reloadSeries(index: Int) {
    loadSeriesInfo(index)
}

/** Runs one info job of a playback: 0 the live programme title, 1 the VOD info, else the episodes. */
internal suspend fun PlayerViewModel.runInfoJob(index: Int, variant: Int) {
    when (variant) {
        0 -> applyProgrammeTitle(index)
        1 -> reloadVod(index)
        else -> reloadSeries(index)
    }
}
