/*
 * Runs one background job per playback, chosen by the variant given to PositionPoller, which is
 * itself a suspend function of a CoroutineScope and can be launched directly. Two variants save
 * the resume position through the view model, once or in a loop. The third polls the view model's
 * player and publishes position, duration and buffered position as PlaybackProgress into
 * progressState. The loops never return on their own and end only when their coroutine is
 * cancelled at a delay.
 */
package app.player3

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import common.MediaTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Resume and progress jobs of a playback, chosen by [variant]: 1 save once, 2 save every 5 s, else poll. */
class PositionPoller(
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            1 -> viewModel.saveResumeOnce()
            2 -> viewModel.saveResumeEvery5s()
            else -> viewModel.pollPosition()
        }
    }
}

/** The player's own buffered-position reading, through its public API (no ads are played here). */
private class PlaybackInfo(val bufferedPositionUs: Long) {
    val periodId: Any? get() = null
    val loadingMediaPeriodId: Any? get() = null
}

/**
 * Each read builds a new PlaybackInfo, multiplying the millisecond buffered position by 1000 (2500
 * ms gives 2 500 000 µs); an unset reading becomes 0.
 */
private val ExoPlayer.playbackInfo: PlaybackInfo
    get() = PlaybackInfo(if (bufferedPosition == C.TIME_UNSET) 0L else bufferedPosition * 1000L)

private fun ExoPlayer.verifyApplicationThread() {
    check(android.os.Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
}

private suspend fun PlayerViewModel.saveResumeOnce() {
    saveResumePosition()
}

private suspend fun PlayerViewModel.saveResumeEvery5s() {
    while (true) {
        // The delay comes first, so the first save happens 5 s after launch, not at once.
        delay(5000)
        saveResumePosition()
    }
}

private suspend fun PlayerViewModel.pollPosition() {
    while (true) {
        val durationMs = player.duration
        val positionMs = player.currentPosition.coerceAtLeast(0L)
        // An unknown duration is reported as the negative C.TIME_UNSET and is published as 0, so
        // consumers never see a negative value.
        val safeDuration = durationMs.coerceAtLeast(0L)
        player.verifyApplicationThread()

        val bufferedPositionMs = when {
            player.isPlayingAd -> {
                if (player.playbackInfo.loadingMediaPeriodId == player.playbackInfo.periodId) {
                    MediaTime.usToMs(player.playbackInfo.bufferedPositionUs)
                } else {
                    player.duration
                }
            }

            else -> player.contentBufferedPosition
        }.coerceAtLeast(0L)

        progressState.value = PlaybackProgress(
            positionMs = positionMs,
            durationMs = safeDuration,
            bufferedMs = bufferedPositionMs,
        )
        // Publishes about twice a second; the cancellable delay is where a cancelled job stops.
        delay(500)
    }
}
