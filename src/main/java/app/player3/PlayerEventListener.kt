/*
 * Turns media3 player callbacks into updates on PlayerViewModel state. A play change starts a
 * heartbeat job, a pause calls cancelLoad, and isPlaying is copied into a PlayingState. State
 * changes drive buffering, and for episodes they move to the next item when one ends. Errors are
 * sorted by HTTP status into idle, error or auth events. Track and video-size changes rebuild the
 * track lists and the quality badge. The listener keeps no state of its own and reads and writes
 * the fields of the view model it wraps.
 */
package app.player3

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import app.player3.PlayerViewModel.UiState
import com.melrelin.app.R
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.AuthEventBus
import kotlinx.coroutines.flow.update

/** Mirrors player events into the view model's state. */
internal class PlayerEventListener(private val viewModel: PlayerViewModel) : Player.Listener {

    override fun onIsPlayingChanged(playing: Boolean) {
        viewModel.run {
            if (playing) {
                // Only one heartbeat job at a time, and only when a token is known.
                if (heartbeatJob?.isActive != true) {
                    // The token and the current stream id are captured when the job starts, so a
                    // later stream change does not reach a heartbeat that is already running.
                    sessionToken?.let { token ->
                        val streamId = currentStreamId
                        heartbeatJob = jobLauncher.start(viewModelScope) { sendHeartbeat(token, streamId) }
                    }
                }
            } else cancelLoad()
            // Only a PlayingState is copied; any other state, such as Idle or an error, is left
            // unchanged.
            uiState.update { if (it is PlayingState) it.copy(isPlaying = playing) else it }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        viewModel.apply {
            when (playbackState) {
                Player.STATE_BUFFERING -> setBuffering(true)
                Player.STATE_READY -> setBuffering(false)
                Player.STATE_ENDED ->
                    if (ready && playbackKind == PlaybackKind.EPISODE) {
                        val index = episodeItems.indexOfFirst { it.id == currentStreamId }
                        // The range excludes both the last index and -1. With three episodes
                        // (lastIndex 2), indexes 0 and 1 advance, while the last episode, or a
                        // current id missing from the list, plays nothing further.
                        if (index in 0 until episodeItems.lastIndex) {
                            val next = episodeItems[index + 1]
                            // The next episode keeps the current trackIndex and uses its own ext.
                            play(next.id, PlaybackKind.EPISODE, next.ext, trackIndex)
                        }
                    }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        viewModel.cancelLoad()
        var cause: Throwable? = error.cause
        var status: Int? = null
        // Walks the cause chain and stops at the first InvalidResponseCodeException, so a status
        // wrapped several levels deep is still found; if there is none, status stays null and the
        // generic branch runs.
        while (cause != null) {
            if (cause is InvalidResponseCodeException) {
                status = cause.responseCode
                break
            }
            cause = cause.cause
        }
        when (status) {
            // A 429 returns the UI to Idle with no error message and no auth event.
            429 -> viewModel.uiState.value = UiState.Idle
            // 401 and 403 publish different events on AuthEventBus, then show the same error text
            // as any other failure.
            401 -> { AuthEventBus.publish(AuthEvent.SessionExpired); viewModel.uiState.value = UiState.ErrorState(viewModel.appContext().getString(R.string.player_error_body)) }
            403 -> { AuthEventBus.publish(AuthEvent.UpsellRequired); viewModel.uiState.value = UiState.ErrorState(viewModel.appContext().getString(R.string.player_error_body)) }
            else -> viewModel.uiState.value = UiState.ErrorState(viewModel.appContext().getString(R.string.player_error_body))
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val audio = mutableListOf<TrackOption>()
        val subtitles = mutableListOf<TrackOption>()
        val video = mutableListOf<TrackOption>()
        tracks.groups.forEachIndexed { groupIndex, group ->
            for (trackIndex in 0 until group.length) {
                // Unsupported tracks are skipped and take no place in the lists, so they do not
                // advance the numbered fallback labels either.
                if (!group.isTrackSupported(trackIndex)) continue
                val format = group.mediaTrackGroup.getFormat(trackIndex)
                val selected = group.isTrackSelected(trackIndex)
                when (group.type) {
                    // Ids join a type prefix, the group index and the track index, so "a:1:0" and
                    // "a:0:0" stay distinct. The label falls back from the format label to the
                    // language name to a numbered label. audio.size is read before the add, so the
                    // third audio track gets trackLabel(2). Six or more channels append " · 5.1".
                    C.TRACK_TYPE_AUDIO -> audio += TrackOption(
                        id = "a:$groupIndex:$trackIndex",
                        label = (format.label?.takeIf { it.isNotBlank() }
                            ?: PlayerViewModel.languageDisplayName(format.language)
                            ?: viewModel.trackLabel(audio.size)) +
                            if (format.channelCount >= 6) " · 5.1" else "",
                        selected = selected,
                        type = group.type,
                        group = group.mediaTrackGroup,
                        trackIndex = trackIndex,
                    )
                    C.TRACK_TYPE_TEXT -> subtitles += TrackOption(
                        id = "t:$groupIndex:$trackIndex",
                        label = format.label?.takeIf { it.isNotBlank() }
                            ?: PlayerViewModel.languageDisplayName(format.language) ?: viewModel.trackLabel(subtitles.size),
                        selected = selected,
                        type = group.type,
                        group = group.mediaTrackGroup,
                        trackIndex = trackIndex,
                    )
                    // A format 1080 pixels high is labeled "1080p"; with no height, a bitrate of
                    // 2500000 gives "2500 kbps"; with neither, the numbered fallback is used.
                    C.TRACK_TYPE_VIDEO -> video += TrackOption(
                        id = "v:$groupIndex:$trackIndex",
                        label = if (format.height > 0) "${format.height}p"
                        else if (format.bitrate > 0) "${format.bitrate / 1000} kbps"
                        else viewModel.trackLabel(video.size),
                        selected = selected,
                        type = group.type,
                        group = group.mediaTrackGroup,
                        trackIndex = trackIndex,
                    )
                }
            }
        }
        // The three lists replace the previous track state in one assignment; types other than
        // audio, text and video are dropped.
        viewModel.trackState.value = PlayerTracks(audio, subtitles, video)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // A width of 3840 gives the 4K string, 1280 gives the HD string, and 640 gives no badge.
        val badge = when {
            videoSize.width >= 2000 -> viewModel.appContext().getString(R.string.player_quality_4k)
            videoSize.width >= 700 -> viewModel.appContext().getString(R.string.player_quality_hd)
            else -> null
        }
        // With no badge the previous qualityLabel stays, and only a PlayingState is updated.
        if (badge != null) viewModel.uiState.update { if (it is PlayingState) it.copy(qualityLabel = badge) else it }
    }
}
