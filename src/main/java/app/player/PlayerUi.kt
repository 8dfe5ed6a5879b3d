package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.ui.PlayerView
import app.player3.EpisodeOption
import app.player3.ErrorState
import app.player3.FullScreenBox
import app.player3.KeyEventHandler
import app.player3.NavTarget
import app.player3.PlayPauseButton
import app.player3.PlaybackKind
import app.player3.PlayerOverlay
import app.player3.PlayerViewModel
import app.player3.PlayerViewSetup
import app.player3.ScreenConfig
import app.player3.ScreenState
import app.player3.StatusMessage
import app.player3.TrackOption
import app.player3.TrackType
import app.player3.loadPlayback
import app.ui.theme.Accent
import app.ui.theme.TextPrimary
import com.melrelin.app.R
import kotlinx.coroutines.delay
import runtime.Composer

/**
 * The player route's screen, in the compiled form its callers use: [kind] "live", "movie" or
 * "episode", [id] the stream, [ext] the container extension, [sid] the series of an episode. A
 * null [viewModel] takes the route's own.
 */
fun PlayerScreen(
    kind: String,
    id: Int,
    ext: String,
    onBack: () -> Any?,
    onGuide: () -> Any?,
    sid: Int,
    viewModel: PlayerViewModel?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { PlayerRoute(kind, id, ext, { onBack() }, { onGuide() }, sid, viewModel) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Speeds offered by the speed menu. */
private val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

/** Controls hide this long after the last interaction. */
private const val CONTROLS_TIMEOUT_MS = 4000L

@Composable
private fun PlayerRoute(
    kind: String,
    id: Int,
    ext: String,
    onBack: () -> Unit,
    onGuide: () -> Unit,
    sid: Int,
    given: PlayerViewModel?,
) {
    val vm = given ?: viewModel<PlayerViewModel>()
    LaunchedEffect(kind, id, ext, sid) {
        vm.loadPlayback(id, PlaybackKind.fromRoute(kind), ext, sid)
    }
    // The player pauses (and a movie saves its resume point) when the screen stops.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, vm) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) vm.onStop()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val state by vm.uiState.collectAsState()
    val visible = remember { mutableStateOf(true) }
    val activity = remember { mutableIntStateOf(0) }
    val lastInteraction = remember { mutableStateOf(0L) }
    // Every interaction bumps the activity count (or stamps lastInteraction), which restarts the
    // hide timer.
    LaunchedEffect(visible.value, activity.intValue, lastInteraction.value) {
        if (visible.value) {
            delay(CONTROLS_TIMEOUT_MS)
            visible.value = false
        }
    }
    val isLive = kind == "live"
    val focus = remember { FocusRequester() }
    val keyHandler = remember(vm) {
        KeyEventHandler({ vm.zap(-1) }, { vm.zap(1) }, { vm.toggleZapper() }, visible, activity)
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(focus)
            .onKeyEvent { isLive && keyHandler(it) }
            .focusable(),
    ) {
        AndroidView(
            factory = { context -> PlayerViewSetup(vm, 0)(context) as PlayerView },
            update = { view -> PlayerViewSetup(vm, 1)(view) },
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    visible.value = !visible.value
                    activity.intValue++
                },
        )
        when (val s = state) {
            is ErrorState -> FullScreenBox(Modifier.fillMaxSize()) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    StatusMessage(stringResource(R.string.player_now_playing), s.message)
                    Row {
                        TextButton(onClick = { vm.loadPlayback(id, PlaybackKind.fromRoute(kind), ext, sid) }) {
                            Text(stringResource(R.string.action_retry))
                        }
                        TextButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
                    }
                }
            }
            is ScreenConfig -> {
                if (s.isBuffering) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = Accent)
                }
                if (isLive) {
                    val channels by vm.channels.collectAsState()
                    val overlay by vm.overlay.collectAsState()
                    val selected = channels.indexOfFirst { it.streamId == s.channel?.streamId }.takeIf { it >= 0 }
                    PlayerOverlay(
                        visible = visible.value,
                        channel = s.channel,
                        nowPlaying = s.title,
                        onClick = { vm.toggleZapper() },
                        items = channels,
                        zapperMode = overlay.zapperMode,
                        selectedIndex = selected,
                        onItemSelected = { stream ->
                            stream.streamId?.let { vm.play(it, PlaybackKind.LIVE, null, -1) }
                        },
                        lastInteraction = lastInteraction,
                        onPrevious = { vm.zap(-1) },
                        onGuide = onGuide,
                        onNext = { vm.zap(1) },
                    )
                } else if (visible.value) {
                    val tracks by vm.tracks.collectAsState()
                    val progress by vm.progress.collectAsState()
                    val episodes by vm.episodes.collectAsState()
                    PlayerControls(s, progress, tracks, episodes, vm, onBack, onInteraction = { activity.intValue++ })
                }
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Accent)
        }
    }
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
}

/** Controls of a movie or episode: title, play/pause, ±10 s, seek bar and the menus. */
@Composable
private fun PlayerControls(
    state: ScreenConfig,
    progress: NavTarget,
    tracks: ScreenState,
    episodes: List<EpisodeOption>,
    vm: PlayerViewModel,
    onBack: () -> Unit,
    onInteraction: () -> Unit,
) {
    val menu = remember { mutableStateOf<TrackType?>(null) }
    val episodesOpen = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(Color(0x66000000))) {
        Row(Modifier.align(Alignment.TopStart).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back), tint = TextPrimary)
            }
            Column(Modifier.weight(1f, fill = false)) {
                Text(state.title.orEmpty(), color = TextPrimary, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                state.subtitle?.let { Text(it, color = Color(0xFFB4B8C2), style = MaterialTheme.typography.bodyMedium) }
            }
            state.qualityLabel?.let {
                Text(
                    it,
                    color = TextPrimary,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Accent)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                )
            }
        }
        Row(
            Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { vm.seekBy(-10_000L); onInteraction() }) {
                Icon(Icons.Filled.Replay10, contentDescription = "Voltar 10 segundos", tint = TextPrimary)
            }
            Box(Modifier.size(72.dp)) {
                PlayPauseButton(state.isPlaying, true) { vm.togglePlayPause(); onInteraction() }
            }
            IconButton(onClick = { vm.seekBy(10_000L); onInteraction() }) {
                Icon(Icons.Filled.Forward10, contentDescription = "Avançar 10 segundos", tint = TextPrimary)
            }
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
            val duration = progress.durationMs
            Slider(
                value = if (duration > 0L) progress.positionMs.toFloat() / duration else 0f,
                onValueChange = { vm.seekToFraction(it); onInteraction() },
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MenuButton("Áudio") { menu.value = TrackType.AUDIO; onInteraction() }
                MenuButton("Legendas") { menu.value = TrackType.SUBTITLE; onInteraction() }
                MenuButton("Qualidade") { menu.value = TrackType.VIDEO; onInteraction() }
                MenuButton("Velocidade") { menu.value = TrackType.SPEED; onInteraction() }
                if (episodes.isNotEmpty()) MenuButton("Episódios") { episodesOpen.value = true; onInteraction() }
            }
        }
        val open = menu.value
        if (open != null) {
            val close = { menu.value = null }
            OptionPanel(Modifier.align(Alignment.CenterEnd)) {
                when (open) {
                    TrackType.SPEED -> SPEEDS.forEach { speed ->
                        OptionRow(if (speed == 1f) "Normal" else "${speed}x", vm.speed == speed) { vm.setSpeed(speed); close() }
                    }
                    TrackType.SUBTITLE -> {
                        OptionRow("Desativadas", tracks.subtitles.none { it.selected }) { vm.disableSubtitles(); close() }
                        TrackRows(tracks.subtitles, vm, close)
                    }
                    TrackType.AUDIO -> TrackRows(tracks.audio, vm, close)
                    TrackType.VIDEO -> TrackRows(tracks.video, vm, close)
                }
            }
        }
        if (episodesOpen.value) {
            OptionPanel(Modifier.align(Alignment.CenterEnd)) {
                LazyColumn {
                    items(episodes) { episode ->
                        OptionRow(episode.label + "  " + episode.title, episode.current) {
                            episodesOpen.value = false
                            vm.play(episode.id, PlaybackKind.EPISODE, episode.ext, vm.trackIndex)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TrackRows(options: List<TrackOption>, vm: PlayerViewModel, close: () -> Unit) {
    options.forEach { option -> OptionRow(option.label, option.selected) { vm.selectTrack(option); close() } }
}

@Composable
private fun MenuButton(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(label, color = TextPrimary) }
}

@Composable
private fun OptionPanel(modifier: Modifier, content: @Composable () -> Unit) {
    Column(
        modifier
            .padding(16.dp)
            .width(280.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xD10C0E13))
            .padding(vertical = 8.dp),
    ) { content() }
}

@Composable
private fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        color = if (selected) Accent else TextPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    )
}
