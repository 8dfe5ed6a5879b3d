package app.player3

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import app.di.ServiceLocator
import com.melrelin.app.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.CatalogRepository
import com.melrelin.app.core.data.EpgProgramme
import com.melrelin.app.core.data.EpgRepository
import com.melrelin.app.core.data.HeartbeatManager
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesInfoResponse
import com.melrelin.app.core.data.SeriesRepository
import com.melrelin.app.core.data.SessionRepository
import com.melrelin.app.core.data.SettingsRepository
import com.melrelin.app.core.data.VodInfoResponse
import com.melrelin.app.core.data.VodRepository
import com.melrelin.app.core.data.XtreamApi
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerViewModel(app: Application) : AndroidViewModel(app) {

    private var currentTitle: String? = null
    private var streamUrl: String? = null

    /** Nom de la série tel que renvoyé par le provider. */
    private var seriesName: String? = null

    private var progressJob: Job? = null
    private var infoJob: Job? = null
    private var episodesJob: Job? = null

    internal val catalog: CatalogRepository = ServiceLocator.catalogRepository(app)
    private val epg: EpgRepository = ServiceLocator.epgRepository(app)
    private val session: SessionRepository = ServiceLocator.sessionRepository(app)
    internal val resume: ResumeRepository = ServiceLocator.resumeRepository(app)
    private val vod: VodRepository = ServiceLocator.vodRepository(app)
    private val series: SeriesRepository = ServiceLocator.seriesRepository(app)
    internal val settings: SettingsRepository = ServiceLocator.settingsRepository(app)
    private val xtreamApi: XtreamApi = ServiceLocator.xtreamApi()
    private val heartbeat = HeartbeatManager()

    /**
     * Redirects between http and https are followed. The player takes audio focus and pauses when
     * audio becomes noisy.
     */
    internal val player: ExoPlayer = ExoPlayer.Builder(app)
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(
                DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true),
                DefaultExtractorsFactory(),
            ),
        )
        .setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
            true,
        )
        .setHandleAudioBecomingNoisy(true)
        .build()

    private val _uiState = MutableStateFlow<PlayerViewModel.UiState>(PlayerViewModel.UiState.Idle)
    val uiState: MutableStateFlow<PlayerViewModel.UiState> = _uiState

    private val _tracks = MutableStateFlow(PlayerTracks.EMPTY)
    val tracks: StateFlow<PlayerTracks> = _tracks.asStateFlow()

    private val _overlay = MutableStateFlow(OverlayState.DEFAULT)
    val overlay: StateFlow<OverlayState> = _overlay.asStateFlow()

    private val _channels = MutableStateFlow<List<LiveStream>>(emptyList())
    val channels: StateFlow<List<LiveStream>> = _channels.asStateFlow()

    private val _episodes = MutableStateFlow<List<EpisodeOption>>(emptyList())
    val episodes: StateFlow<List<EpisodeOption>> = _episodes.asStateFlow()

    /** Tableau courant, ordonné comme le provider. Sert au zapping live. */
    internal var liveStreams: List<LiveStream> = emptyList()
    internal var currentStreamId: Int = -1
    internal var playbackKind: PlaybackKind = PlaybackKind.LIVE
    private var seriesId: Int = -1

    // Série : épisodes de la série courante, chargés à la demande.
    private var loadedSeriesId: Int = -1
    internal var episodeItems: List<EpisodeItem> = emptyList()

    private var isLive: Boolean = true
    private var firstStart: Boolean = true

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            setBuffering(playbackState == Player.STATE_BUFFERING)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Every transition out of playing (pause, buffering, end) records the resume position
            // for non-live content.
            if (!isPlaying) viewModelScope.launch { saveResume() }
        }
    }

    private val eventListener = PlayerEventListener(this)

    init {
        player.addListener(playerListener)
        player.addListener(eventListener)
        viewModelScope.launch {
            LiveStreamLoader(this@PlayerViewModel)(this)
        }
    }

    /** Charge (si besoin) les épisodes de la série puis marque l'épisode courant. */
    private suspend fun loadEpisodes(seriesId: Int) {
        // Episodes are fetched again when the series changes or the last load produced nothing. A
        // failed fetch leaves loadedSeriesId unchanged, so the next call retries.
        if (loadedSeriesId != seriesId || episodeItems.isEmpty()) {
            val data = (series.info(seriesId) as? ApiResult.Success<SeriesInfoResponse>)?.data
            if (data != null) {
                seriesName = data.info?.name?.takeIf { !it.isBlank() }
                episodeItems = (data.episodes?.entries ?: emptySet())
                    .flatMap { (key, value) ->
                        val season = key.toIntOrNull() ?: 0
                        value.mapNotNull { episode ->
                            val id = episode.id?.toIntOrNull() ?: return@mapNotNull null
                            val number = episode.episodeNum ?: 0
                            EpisodeItem(
                                id, season, number, "T$season:E$number",
                                episode.title ?: "", episode.containerExtension,
                            )
                        }
                    }
                    .sortedWith(compareBy({ it.season }, { it.episode }))
                loadedSeriesId = seriesId
            }
        }
        _episodes.value = episodeItems.map {
            EpisodeOption(it.id, it.label, it.title, it.extension, it.id == currentStreamId)
        }
        val current = episodeItems.firstOrNull { it.id == currentStreamId }
        if (current != null) {
            val title = current.title.ifBlank { current.label }
            // This only patches a PlayingState. If play() has reset the state to PlayerViewModel.UiState.Idle
            // meanwhile, the update leaves it untouched.
            _uiState.update { state ->
                if (state is PlayingState) {
                    state.copy(title = title, subtitle = seriesName ?: state.subtitle)
                } else {
                    state
                }
            }
        }
    }

    /** Complète le titre et la ligne « année · genre » d'un film. */
    internal suspend fun loadVodInfo(vodId: Int) {
        val data = (vod.info(vodId) as? ApiResult.Success<VodInfoResponse>)?.data ?: return
        val name = data.movieData?.name?.takeIf { !it.isBlank() }
        val info = data.info
        // The year is the first four characters of releaseDate, e.g. "2019-05-03" gives "2019",
        // and with genre "Drama" the subtitle is "2019 · Drama". If both are missing, the joined
        // string is empty and the existing subtitle is kept.
        val year = info?.releaseDate?.takeIf { it.length >= 4 }?.take(4)
        val genre = info?.genre?.takeIf { !it.isBlank() }
        val subtitle = listOfNotNull(year, genre).joinToString(" \u00b7 ").takeIf { !it.isBlank() }
        _uiState.update { state ->
            if (state is PlayingState) {
                state.copy(title = name ?: state.title, subtitle = subtitle ?: state.subtitle)
            } else {
                state
            }
        }
    }

    /** Titre du programme en cours, ou à défaut celui marqué « maintenant » par le provider. */
    internal suspend fun currentProgrammeTitle(streamId: Int): String? {
        val programmes = (epg.shortEpg(streamId) as? ApiResult.Success<List<EpgProgramme>>)?.data ?: return null
        // EPG times are compared in epoch seconds. The window is half-open, so a programme ending
        // exactly now no longer counts.
        val now = System.currentTimeMillis() / 1000
        val programme = programmes.firstOrNull {
            val start = it.startSeconds
            val stop = it.stopSeconds
            start != null && stop != null && now >= start && now < stop
        } ?: programmes.firstOrNull { it.markedNow }
        return programme?.title?.takeIf { !it.isBlank() }
    }

    private suspend fun saveResume() {
        if (!isLive) {
            val id = currentStreamId
            val position = player.currentPosition
            // Live streams, unknown ids and a zero position are never stored as resume points.
            if (id > 0 && position > 0L) {
                resume.save(id, position)
            }
        }
    }

    internal fun setBuffering(value: Boolean) {
        _uiState.update { state ->
            if (state is PlayingState) state.copy(isBuffering = value) else state
        }
    }

    override fun onCleared() {
        stopProgressTracking()
        infoJob?.cancel()
        episodesJob?.cancel()
        // The listener is detached before release, so release-time state changes do not launch a
        // resume save.
        player.removeListener(playerListener)
        player.removeListener(eventListener)
        cancelLoad()
        player.release()
    }

    fun play(id: Int, kind: PlaybackKind, ext: String?, seriesId: Int) {
        // The movie or episode being left saves its resume point before its id is replaced.
        viewModelScope.launch { saveResume() }
        currentStreamId = id
        playbackKind = kind
        // The title comes later, from the EPG, the VOD info or the series info.
        currentTitle = null
        this.seriesId = seriesId
        isLive = kind == PlaybackKind.LIVE
        // Earlier info and episode loads are cancelled so their late results cannot overwrite the
        // new stream's title or subtitle.
        infoJob?.cancel()
        episodesJob?.cancel()
        _tracks.value = PlayerTracks.EMPTY
        _overlay.value = OverlayState.DEFAULT
        // Moving to another episode keeps the current list, so the picker stays filled until the
        // reload finishes.
        if (kind != PlaybackKind.EPISODE) {
            _episodes.value = emptyList()
        }
        _uiState.value = PlayerViewModel.UiState.Idle
        // PlaybackStarter reads the settings, builds the stream URL and starts the player; the
        // info, programme and episode loads it launches are children of this job.
        infoJob = viewModelScope.launch {
            PlaybackStarter(id, seriesId, ext.orEmpty(), kind, this@PlayerViewModel).start(this)
        }
    }

    fun stopProgressTracking() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Track indexes are zero-based but shown one-based: index 0 displays as 1.
     */
    fun trackLabel(index: Int): String =
        getApplication<Application>().getString(R.string.player_track_index, index + 1)

    fun zap(step: Int) {
        // Until the channel list from init arrives, liveStreams is empty and zapping does nothing.
        if (playbackKind != PlaybackKind.LIVE || liveStreams.isEmpty()) return
        val idx = liveStreams.indexOfFirst { it.streamId == currentStreamId }
        if (idx < 0) return
        val n = liveStreams.size
        // The double modulo keeps the index in range for negative steps and wraps at both ends.
        // With n = 5, idx = 0 and step = -1 it gives (-1 % 5 + 5) % 5 = 4, the last channel. A
        // null streamId there makes the zap a no-op.
        val nextId = liveStreams[((idx + step) % n + n) % n].streamId ?: return
        // With a single channel, or a step that is a multiple of n, the target is the current
        // stream, so nothing is reloaded.
        if (nextId == currentStreamId) return
        play(nextId, PlaybackKind.LIVE, null, -1)
    }

    /** Position, duration and buffered position of a movie or episode, published every 500 ms. */
    internal val progressState = MutableStateFlow(PlaybackProgress.ZERO)
    val progress: StateFlow<PlaybackProgress> = progressState.asStateFlow()

    internal val sessions: SessionRepository get() = session
    internal val api: XtreamApi get() = xtreamApi
    internal val jobLauncher: HeartbeatManager get() = heartbeat
    internal val trackState: MutableStateFlow<PlayerTracks> get() = _tracks
    internal val channelsState: MutableStateFlow<List<LiveStream>> get() = _channels

    /** Username of the session that started the playback; the heartbeat reports it. */
    internal var sessionToken: String? = null

    /** The autoplay setting as read when the playback started: next episode at the end. */
    internal var ready: Boolean = false

    /** A live channel: it always plays when ready, has no resume point and no progress. */
    internal val stopped: Boolean get() = isLive

    /** Saves the resume position every 5 s while a movie or episode plays. */
    internal var jobHandle: Job? = null

    /** Publishes the progress of a movie or episode. */
    internal var trackJob: Job?
        get() = progressJob
        set(value) {
            progressJob = value
        }

    internal var heartbeatJob: Job? = null

    /** The series of the playing episode; the next episode is played within it. */
    internal val trackIndex: Int get() = seriesId

    internal fun appContext(): Context = getApplication()

    /** Stops the heartbeat; it runs only while the player plays. */
    internal fun cancelLoad() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    internal suspend fun sendHeartbeat(username: String, streamId: Int) {
        heartbeatJob(username, streamId).invoke()
    }

    internal suspend fun saveResumePosition() {
        saveResume()
    }

    internal suspend fun loadSeriesInfo(seriesId: Int) {
        loadEpisodes(seriesId)
    }

    /** Pauses a player that plays or is about to (buffering), else plays. */
    fun togglePlayPause() {
        if (player.playWhenReady) player.pause() else player.play()
    }

    /** Seeks by [deltaMs] (±10 s from the controls), within 0 and the duration. */
    fun seekBy(deltaMs: Long) {
        val duration = player.duration
        val target = (player.currentPosition + deltaMs).coerceAtLeast(0L)
        player.seekTo(if (duration > 0L) target.coerceAtMost(duration) else target)
    }

    /** Seeks to a fraction (0..1) of the duration, as the seek bar reports it. */
    fun seekToFraction(fraction: Float) {
        val duration = player.duration
        if (duration > 0L) player.seekTo((duration * fraction.coerceIn(0f, 1f)).toLong())
    }

    fun setSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    val speed: Float get() = player.playbackParameters.speed

    /** Selects [option] in its track group; a subtitle choice also enables the text tracks. */
    fun selectTrack(option: TrackOption) {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(option.type, false)
            .setOverrideForType(TrackSelectionOverride(option.group, option.trackIndex))
            .build()
    }

    /** Turns the subtitles off. */
    fun disableSubtitles() {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
    }

    fun toggleZapper() {
        _overlay.update { it.copy(zapperMode = !it.zapperMode) }
    }

    /** Pauses when the screen stops; pausing saves the resume position of a movie or episode. */
    fun onStop() {
        player.pause()
    }

    /** Nothing playing yet ([Idle]), an error ([ErrorState]) or a stream being played ([PlayingState]). */
    sealed interface UiState {
        data object Idle : UiState

        companion object {
            internal fun ErrorState(message: String): UiState = app.player3.ErrorState(message)
        }
    }

    companion object {
        // Static forms of the loaders, called by the continuation classes of this package.
        @JvmStatic
        suspend fun currentProgrammeTitle(viewModel: PlayerViewModel, streamId: Int): String? =
            viewModel.currentProgrammeTitle(streamId)

        @JvmStatic
        suspend fun loadVodInfo(viewModel: PlayerViewModel, vodId: Int) = viewModel.loadVodInfo(vodId)

        @JvmStatic
        suspend fun loadSeriesInfo(viewModel: PlayerViewModel, seriesId: Int) = viewModel.loadSeriesInfo(seriesId)

        /** The position jobs of [PositionPoller]: 1 saves once, 2 saves every 5 s, 3 publishes progress. */
        fun LoadJob(viewModel: PlayerViewModel, continuation: Continuation<*>?, variant: Int) =
            PositionPoller(viewModel, continuation, variant)

        /** The info jobs of a playback: 0 live programme title, 1 VOD info, 2 series episodes. */
        fun ChannelJob(viewModel: PlayerViewModel, id: Int, continuation: Continuation<*>?, variant: Int): suspend CoroutineScope.() -> Unit =
            { viewModel.runInfoJob(id, variant) }

        /** Nom lisible d'un code de langue ; `null` si absent ou « und ». */
        fun languageDisplayName(code: String?): String? {
            // "und" is the undetermined language code and is treated like an absent one.
            val tag = code?.trim()?.takeIf { it.isNotEmpty() && !it.equals("und", ignoreCase = true) }
                ?: return null
            // An unknown tag falls back to the tag itself instead of a blank name.
            return runCatching { Locale(tag).displayLanguage.ifBlank { tag } }.getOrDefault(tag)
        }
    }
}
