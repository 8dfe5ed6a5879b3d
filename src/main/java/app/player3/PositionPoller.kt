package app.player3

import common.MediaTime
import kotlinx.coroutines.delay

private suspend fun PlayerViewModel.saveResumeOnce() {
    saveResumePosition()
}

private suspend fun PlayerViewModel.saveResumeEvery5s() {
    while (true) {
        delay(5000)
        saveResumePosition()
    }
}

private suspend fun PlayerViewModel.pollPosition() {
    while (true) {
        val durationMs = player.duration
        // Position and duration are clamped to zero or more before they are published.
        val positionMs = player.currentPosition.coerceAtLeast(0L)
        val safeDuration = durationMs.coerceAtLeast(0L)
        player.verifyApplicationThread()

        val bufferedPositionMs = when {
            player.isPlayingAd -> {
                // During an ad, the buffered position is reported only while the loading period is
                // the playing one. Otherwise the duration is used.
                if (player.playbackInfo.loadingMediaPeriodId == player.playbackInfo.periodId) {
                    MediaTime.usToMs(player.playbackInfo.bufferedPositionUs)
                } else {
                    player.duration
                }
            }

            else -> player.contentBufferedPosition
        }.coerceAtLeast(0L)

        episodeListState.value = EmptyEpisodesState(
            positionMs = positionMs,
            durationMs = safeDuration,
            bufferedMs = bufferedPositionMs,
        )
        // Publishes every 500 ms until the coroutine is cancelled.
        delay(500)
    }
}
