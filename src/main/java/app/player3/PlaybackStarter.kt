/*
 * Starts playback of one stream for the shared PlayerViewModel: it takes the current session,
 * reads autoplay, quality and subtitle settings, builds a stream URL for the PlaybackKind, and
 * hands it to the view model's player. What follows depends on the view model's stopped flag. When
 * it is unset, a saved resume position is applied and LoadJob coroutines are relaunched. When it
 * is set, the matching live stream is looked up and a ChannelJob is launched. The start method
 * must run after the view model's player, sessions and settings exist, because it reads them all.
 */
package app.player3

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.AuthEventBus
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.StreamUrlBuilder
import com.melrelin.app.core.data.VideoQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.player3.PlaybackKind
import app.player3.PlayerViewModel

class PlaybackStarter(
    private val streamId: Int,
    private val episodeId: Int,
    private val extension: String,
    private val streamType: PlaybackKind,
    private val viewModel: PlayerViewModel,
) {
    suspend fun start(scope: CoroutineScope) {
        val p = viewModel
        val settings = p.settings
        val player = p.player
        // Without a session it publishes SessionExpired and returns before the player or UI state
        // is touched.
        val sess = p.sessions.current() ?: run {
            AuthEventBus.publish(AuthEvent.SessionExpired)
            return
        }

        p.sessionToken = sess.username
        val autoplay = settings.autoplay.first()
        // The ready flag mirrors the autoplay setting read once here; later changes to the setting
        // are not picked up.
        p.ready = autoplay
        val qualityValue = settings.quality.first()
        val subtitlesEnabled = settings.subtitles.first()
        // All track constraints are collected on one builder and applied in a single assignment
        // below.
        val builder = player.trackSelectionParameters.buildUpon()
        when (qualityValue) {
            // HD caps video at 1920x1080, while UHD and AUTO both lift the cap entirely.
            VideoQuality.HD -> builder.setMaxVideoSize(1920, 1080)
            VideoQuality.UHD -> builder.setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
            VideoQuality.AUTO -> builder.setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
        }
        if (subtitlesEnabled) {
            val languages = arrayOf("pt", "por")
            builder.setPreferredTextLanguages(*languages)
            // In Media3, track type 3 is the text track, so this turns subtitle selection on or
            // off.
            builder.setTrackTypeDisabled(3, false)
        } else {
            builder.setTrackTypeDisabled(3, true)
        }
        player.trackSelectionParameters = builder.build()
        val url = when (streamType) {
            PlaybackKind.LIVE -> StreamUrlBuilder.liveUrl(streamId, sess.username, sess.password)
            PlaybackKind.VOD -> StreamUrlBuilder.movieUrl(streamId, extension, sess.username, sess.password)
            PlaybackKind.EPISODE -> StreamUrlBuilder.episodeUrl(streamId, extension, sess.username, sess.password)
        }
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        if (!p.stopped) {
            val resume: ResumeRepository = p.resume
            val saved = resume.position(streamId)
            // Resume 10 s before the saved position.
            if (saved > 0L) {
                val value = saved - 10000L
                // A negative result is clamped to zero: a saved 4000 ms gives 0, while a saved
                // 25000 ms gives 15000.
                val position = if (value in 0..Long.MAX_VALUE) value else 0L
                player.seekTo(position)
            }
            // The old job is cancelled before its handle is overwritten, so it is not left running
            // without a reference.
            p.jobHandle?.let { j -> j.cancel(null) }
            if (!p.stopped) {
                p.jobHandle = p.viewModelScope.launch(block = PlayerViewModel.LoadJob(p, null, 2))
            }
        }
        // Playback starts automatically when stopped is set, even if autoplay is off.
        player.playWhenReady = p.stopped || autoplay
        var matched: LiveStream? = null
        if (p.stopped) {
            // The live list is searched only when stopped is set; matched stays null if no
            // stream's id equals streamId.
            for (stream in p.liveStreams) {
                val id = stream.streamId
                if (id != null && id.toInt() == streamId) {
                    matched = stream
                    break
                }
            }
        }
        // playWhenReady is read back from the player, so the UI state reflects the value just
        // assigned.
        p.uiState.value = PlayingState(matched, null, true, player.playWhenReady, null, null, null)
        if (p.stopped) {
            scope.launch(block = PlayerViewModel.ChannelJob(p, streamId, null, 0))
        } else {
            val prev = p.trackJob
            prev?.let { t -> t.cancel(null) }
            p.trackJob = p.viewModelScope.launch(block = PlayerViewModel.LoadJob(p, null, 3))
            if (streamType == PlaybackKind.VOD) {
                scope.launch(block = PlayerViewModel.ChannelJob(p, streamId, null, 1))
            }
        }
        if (streamType == PlaybackKind.EPISODE) {
            // Episode IDs of zero or below launch no job.
            if (episodeId > 0) {
                scope.launch(block = PlayerViewModel.ChannelJob(p, episodeId, null, 2))
            }
        }
    }
}
