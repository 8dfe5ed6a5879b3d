package app.player3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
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

    private val catalog: CatalogRepository = ServiceLocator.catalogRepository(app)
    private val epg: EpgRepository = ServiceLocator.epgRepository(app)
    private val session: SessionRepository = ServiceLocator.sessionRepository(app)
    private val resume: ResumeRepository = ServiceLocator.resumeRepository(app)
    private val vod: VodRepository = ServiceLocator.vodRepository(app)
    private val series: SeriesRepository = ServiceLocator.seriesRepository(app)
    private val settings: SettingsRepository = ServiceLocator.settingsRepository(app)
    private val xtreamApi: XtreamApi = ServiceLocator.xtreamApi()
    private val heartbeat = HeartbeatManager()

    /**
     * Redirects between http and https are followed. The player takes audio focus and pauses when
     * audio becomes noisy.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(app)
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

    private val _uiState = MutableStateFlow<PlayerUiState>(LoadingState)
    val uiState: StateFlow<PlayerUiState> = _uiState.asStateFlow()

    private val _tracks = MutableStateFlow(PlayerTracks.EMPTY)
    val tracks: StateFlow<PlayerTracks> = _tracks.asStateFlow()

    private val _overlay = MutableStateFlow(OverlayState.DEFAULT)
    val overlay: StateFlow<OverlayState> = _overlay.asStateFlow()

    private val _channels = MutableStateFlow<List<LiveStream>>(emptyList())
    val channels: StateFlow<List<LiveStream>> = _channels.asStateFlow()

    private val _episodes = MutableStateFlow<List<EpisodeOption>>(emptyList())
    val episodes: StateFlow<List<EpisodeOption>> = _episodes.asStateFlow()

    /** Tableau courant, ordonné comme le provider. Sert au zapping live. */
    private var liveStreams: List<LiveStream> = emptyList()
    private var currentStreamId: Int = -1
    private var playbackKind: PlaybackKind = PlaybackKind.LIVE
    private var seriesId: Int = -1

    // Série : épisodes de la série courante, chargés à la demande.
    private var loadedSeriesId: Int = -1
    private var episodeItems: List<EpisodeItem> = emptyList()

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

    init {
        player.addListener(playerListener)
        viewModelScope.launch {
            val streams = catalog.liveStreams()
            liveStreams = streams
            _channels.value = streams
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
            // This only patches a PlayingState. If play() has reset the state to LoadingState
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
    private suspend fun loadVodInfo(vodId: Int) {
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
    private suspend fun currentProgrammeTitle(streamId: Int): String? {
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

    private fun setBuffering(value: Boolean) {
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
        player.release()
    }

    fun play(id: Int, kind: PlaybackKind, title: String?, seriesId: Int) {
        currentStreamId = id
        playbackKind = kind
        currentTitle = title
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
        _uiState.value = LoadingState
        viewModelScope.launch {
            // Without credentials the state stays LoadingState and nothing is played.
            val creds = session.credentials() ?: return@launch
            val url = when (kind) {
                PlaybackKind.LIVE -> xtreamApi.liveUrl(creds, id)
                PlaybackKind.EPISODE -> xtreamApi.episodeUrl(creds, id)
                else -> xtreamApi.vodUrl(creds, id)
            }
            streamUrl = url
            _uiState.value = PlayingState(url = url, title = title.orEmpty(), subtitle = null)
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            player.playWhenReady = true
            when (kind) {
                PlaybackKind.LIVE -> infoJob = viewModelScope.launch {
                    val programme = currentProgrammeTitle(id) ?: return@launch
                    _uiState.update { state ->
                        if (state is PlayingState) state.copy(subtitle = programme) else state
                    }
                }
                PlaybackKind.EPISODE -> episodesJob = viewModelScope.launch { loadEpisodes(seriesId) }
                else -> infoJob = viewModelScope.launch { loadVodInfo(id) }
            }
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

    companion object {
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
