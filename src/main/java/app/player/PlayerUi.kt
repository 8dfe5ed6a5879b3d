/*
 * Builds the full-screen player. PlayerScreen enters PlayerRoute, which loads the requested stream
 * into the view model and pauses it when the screen stops. It draws the video view with an error
 * screen, a spinner, the live overlay or the on-demand controls on top, chosen by the view model's
 * UI state. Live and on-demand keep separate visibility timers: the route's visible and activity
 * pair drives the live overlay, while controlsOverlay keeps its own pair. The other public
 * functions each open a restart group and register a handler built from their arguments, so
 * recomposition calls them again with the caller's Composer. Interactions are counted by bumping
 * an int state, which restarts the hide timers that key on it.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import app.callbacks.StateCallback
import app.melrelin.coroutines.SuspendTask
import app.player3.ButtonStyles
import app.player3.ClearStateAction
import app.player3.ComposableWrapper
import app.player3.ContentRenderer
import app.player3.ControlsLambda
import app.player3.CounterAction
import app.player3.CounterIncrementAction
import app.player3.DialogLambda
import app.player3.DragEndHandler
import app.player3.FractionSetter
import app.player3.InvokeWithItemAction
import app.player3.LiveStreamLambda
import app.player3.PlaybackStateCollector
import app.player3.PlayerContentLambda
import app.player3.ReadyStateCollector
import app.player3.ResetAndCountAction
import app.player3.ScreenContentLambda
import app.player3.ToggleHandler
import app.player3.VolumeFade
import app.player3.VolumeKeyHandler
import kotlin.math.abs
import com.melrelin.app.core.data.LiveStream
import kotlinx.coroutines.CoroutineScope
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
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalContext
import app.navigation.ExternalLinkHandler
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
import app.player3.PlaybackProgress
import app.player3.PlayPauseButton
import app.player3.PlaybackKind
import app.player3.PlayerOverlay
import app.player3.PlayerViewModel
import app.player3.PlayerViewSetup
import app.player3.PlayingState
import app.player3.PlayerTracks
import app.player3.StatusMessage
import app.player3.TrackOption
import app.player3.TrackType
import app.player3.loadPlayback
import app.ui.theme.Accent
import app.ui.theme.TextPrimary
import app.ui.theme.CornerRadius
import app.model.ItemLaunchHandler
import com.melrelin.app.R
import kotlinx.coroutines.delay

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
    // The untyped callbacks are wrapped into Unit lambdas for PlayerRoute; changed is not
    // forwarded, and the content runs with 0.
    val content: @Composable () -> Unit = { PlayerRoute(kind, id, ext, { onBack() }, { onGuide() }, sid, viewModel) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Controls hide this long after the last interaction. */
private const val CONTROLS_TIMEOUT_MS = 4000L

/** A vertical swipe longer than this changes the live channel. */
private const val SWIPE_PX = 80f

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
    // A view model passed in wins. Otherwise viewModel() returns the one scoped to the current
    // ViewModelStoreOwner, so it survives recomposition and configuration changes.
    val vm = given ?: viewModel<PlayerViewModel>()
    // Playback reloads whenever any route argument changes. The error screen's retry makes the
    // same call, so both load with the same id, kind, ext and sid.
    LaunchedEffect(kind, id, ext, sid) {
        vm.loadPlayback(id, PlaybackKind.fromRoute(kind), ext, sid)
    }
    // The player pauses (and a movie saves its resume point) when the screen stops.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is registered again if the owner or the view model changes, and it is removed
    // on dispose, so the lifecycle no longer calls onStop on a view model this screen has left.
    DisposableEffect(lifecycleOwner, vm) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) vm.onStop()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The screen stays in landscape while the player is shown (the handler's orientation mode).
    val context = LocalContext.current
    // ExternalLinkHandler serves as the effect body itself. It runs again only when context
    // changes, and the result it returns is disposed when the screen leaves composition.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(context, effect = ExternalLinkHandler(context) as DisposableEffectScope.() -> DisposableEffectResult)
    // Each new UI state recomposes the when below, which picks what is drawn over the video.
    val state by vm.uiState.collectAsState()
    // The live overlay starts shown, so with no input it hides after the first timeout.
    val visible = remember { mutableStateOf(true) }
    // Only changes to this count matter, not its value; each increment is a new key for the hide
    // effect.
    val activity = remember { mutableIntStateOf(0) }
    // Every interaction bumps the activity count, which restarts the hide timer of the live
    // overlay (the controls of a movie or episode keep their own).
    LaunchedEffect(visible.value, activity.intValue) {
        // Example: with interactions at 0 s and 3 s, the overlay stays until 7 s, because the
        // second bump cancels the first delay. While hidden, the effect ends at once.
        if (visible.value) {
            delay(CONTROLS_TIMEOUT_MS)
            visible.value = false
        }
    }
    // Only the exact string "live" selects the live path; every other kind gets the on-demand
    // controls.
    val isLive = kind == "live"
    // Holds the running vertical drag distance for the swipe detector below.
    val swipe = remember { mutableStateOf(0f) }
    val focus = remember { FocusRequester() }
    // Remembered per view model. It gets zap callbacks for -1 and +1, the zapper toggle, and the
    // route's visible and activity states.
    val keyHandler = remember(vm) {
        KeyEventHandler({ vm.zap(-1) }, { vm.zap(1) }, { vm.toggleZapper() }, visible, activity)
    }
    // The Box is focusable and takes focus at the end, so key events reach onKeyEvent. For any
    // kind but live the handler is skipped, and every key returns false and falls through.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(focus)
            .onKeyEvent { isLive && keyHandler(it) }
            .focusable(),
    ) {
        // factory runs once to create the PlayerView and update runs on later recompositions, both
        // through PlayerViewSetup with mode 0 and 1. A gesture through ReadyStateCollector flips
        // the route's visibility and counts as an interaction.
        AndroidView(
            factory = { context -> PlayerViewSetup(vm, 0)(context) as PlayerView },
            update = { view -> PlayerViewSetup(vm, 1)(view) },
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit, ReadyStateCollector({ visible.value = !visible.value; activity.intValue++ }, 0))
                // A live channel changes with a vertical swipe past SWIPE_PX: up for the next one.
                .pointerInput(isLive) {
                    // The detector exists only for live, and the isLive key restarts it if the
                    // kind changes. Example: a drag of -120 px is past 80 and zaps +1, +120 px
                    // zaps -1, and 50 px either way does nothing.
                    if (isLive) {
                        with(VolumeFade) {
                            fadeChannels(
                                SWIPE_PX, swipe,
                                { dragged -> if (abs(dragged) > SWIPE_PX) vm.zap(if (dragged < 0f) 1 else -1) },
                                { activity.intValue++ },
                            )
                        }
                    }
                },
        )
        // An error shows the message with retry and back, playing shows the overlays, and any
        // other state shows only a centred spinner.
        when (val s = state) {
            is ErrorState -> ErrorMessage(s.message, { onBack() }, { vm.loadPlayback(id, PlaybackKind.fromRoute(kind), ext, sid) }, currentComposer, 0)
            is PlayingState -> {
                // While buffering, the spinner is drawn on top of the overlays rather than
                // replacing them.
                if (s.isBuffering) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = Accent)
                }
                if (isLive) {
                    val channels by vm.channels.collectAsState()
                    val overlay by vm.overlay.collectAsState()
                    // selected is null when the current channel is not in the list, because
                    // indexOfFirst then gives -1.
                    val selected = channels.indexOfFirst { it.streamId == s.channel?.streamId }.takeIf { it >= 0 }
                    // Zapping or picking a channel counts as an interaction.
                    if (visible.value) {
                        // Outside zapper mode an empty list is passed, which StreamListItem takes
                        // as zapper mode off. A picked stream with no id is not played, yet the
                        // activity count still rises.
                        StreamListItem(
                            s.channel, s.title, if (overlay.zapperMode) channels else emptyList<LiveStream>(), selected,
                            { vm.toggleZapper() },
                            CounterAction({ vm.zap(-1) }, activity, 0),
                            { stream -> (stream as LiveStream).streamId?.let { vm.play(it, PlaybackKind.LIVE, null, -1) }; activity.intValue++ },
                            { onGuide() },
                            CounterAction({ vm.zap(1) }, activity, 1),
                            currentComposer, 0,
                        )
                    }
                } else {
                    // These three flows are collected only in the on-demand branch, so live
                    // playback does not subscribe to tracks, progress or episodes.
                    val tracks by vm.tracks.collectAsState()
                    val progress by vm.progress.collectAsState()
                    val episodes by vm.episodes.collectAsState()
                    // Untyped values are cast here: seek-by must be a Long, the fraction a Float,
                    // and a selection either a TrackOption or a Float speed. An episode is played
                    // with the view model's current trackIndex as its last argument.
                    controlsOverlay(
                        s, progress, tracks, episodes,
                        { onBack() },
                        { vm.seekBy(it as Long) },
                        { vm.seekToFraction(it as Float) },
                        { if (it is TrackOption) vm.selectTrack(it) else vm.setSpeed(it as Float) },
                        { vm.togglePlayPause() },
                        { vm.disableSubtitles() },
                        { (it as EpisodeOption).let { e -> vm.play(e.id, PlaybackKind.EPISODE, e.ext, vm.trackIndex) } },
                        { activity.intValue++ },
                        currentComposer, 0, 0,
                    )
                }
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Accent)
        }
    }
    // Focus goes to the root Box once, so keys reach its handler; runCatching covers a request
    // made before the node can take focus.
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
}

/**
 * Runs [content] in a restart group of [composer]; a recomposition of the group runs [scope], the
 * Java lambda of the call (ScreenContentLambda, ControlsLambda, …), which calls the function again.
 */
@Suppress("UNCHECKED_CAST")
private fun restartable(composer: Composer, key: Int, scope: Any, content: @Composable () -> Unit) {
    // The group starts and ends on the composer startRestartGroup returns, and the content runs
    // with changed = 0.
    val c = composer.startRestartGroup(key)
    (content as (Composer, Int) -> Unit)(c, 0)
    // The result is null when nothing in the group read state, and then no scope is updated.
    c.endRestartGroup()?.updateScope(scope as (Composer, Int) -> Unit)
}

/** Counter helpers of the controls' actions: each interaction raises the counter by one. */
fun applyIndex(value: Int, counter: MutableIntState) {
    // Assigns value as given, so the caller computes the new count.
    counter.intValue = value
}

fun setIntState(value: Int, counter: MutableIntState) {
    counter.intValue = value
}

/**
 * The state holds Any?, so the Boolean is stored boxed; readers such as controlsOverlay compare
 * with == true.
 */
fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}

/** Error screen of the player: the message, then retry and back. */
fun ErrorMessage(message: String, onBack: () -> Any?, onRetry: () -> Any?, composer: Composer, changed: Int) =
    restartable(composer, -1187461325, ComposableWrapper(message, onBack, onRetry, changed)) {
        // FullScreenBox fills the screen, and the column centres the heading, the message and the
        // two buttons beneath.
        FullScreenBox(Modifier.fillMaxSize()) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                StatusMessage(stringResource(R.string.player_now_playing), message)
                Row {
                    // Retry comes first in the row. The button labels come from ButtonStyles'
                    // first and second styles, not from this function.
                    TextButton(onClick = { onRetry() }) { ButtonStyles.firstStyle.invoke(this, currentComposer, 0) }
                    TextButton(onClick = { onBack() }) { ButtonStyles.secondStyle.invoke(this, currentComposer, 0) }
                }
            }
        }
    }

/**
 * The live overlay over the video (channel, programme, zapper list or previous/guide/next);
 * [items] is the zapper list, empty outside zapper mode, [number] the selected row.
 */
fun StreamListItem(
    channel: LiveStream?,
    nowPlaying: String?,
    items: List<*>,
    number: Int?,
    onClick: () -> Any?,
    onPrevious: () -> Any?,
    onItemSelected: (Any?) -> Any?,
    onGuide: () -> Any?,
    onNext: () -> Any?,
    composer: Composer,
    changed: Int,
) = restartable(
    composer, 1630853216,
    LiveStreamLambda(channel, nowPlaying, items, number, onClick, onPrevious, onItemSelected, onGuide, onNext, changed),
) {
    // Starts at 0 and belongs to this group. The route's hide timer does not read it.
    val lastInteraction = remember { mutableStateOf(0L) }
    // visible is always true because the route calls this only while its own visible state is
    // true. items must hold LiveStream values, and zapper mode follows from the list being
    // non-empty.
    @Suppress("UNCHECKED_CAST")
    PlayerOverlay(
        visible = true,
        channel = channel,
        nowPlaying = nowPlaying,
        onClick = { onClick() },
        items = items as List<LiveStream>,
        zapperMode = items.isNotEmpty(),
        selectedIndex = number,
        onItemSelected = { onItemSelected(it) },
        lastInteraction = lastInteraction,
        onPrevious = { onPrevious() },
        onGuide = { onGuide() },
        onNext = { onNext() },
    )
}

/**
 * A row of the zapper's channel list: the channel's name, in the accent colour when [selected];
 * a click runs [onClick].
 */
fun LiveStreamItem(stream: LiveStream, selected: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) = restartable(
    composer, -1370237364, ItemLaunchHandler(stream, selected, onClick, changed, 1),
) {
    // clip comes before background, so the dark fill follows the rounded corners. clickable comes
    // before padding, so the whole padded row takes the tap.
    Text(
        stream.name,
        color = if (selected) Accent else TextPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CornerRadius))
            .background(Color(0x99000000))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 10.dp),
    )
}

/** Speeds offered by the speed menu. */
private val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

/**
 * The controls of a movie or episode over the video: a tap shows or hides them, they hide 4 s
 * after the last interaction while playing with no menu open; [onSelect] takes a [TrackOption] or
 * a speed, [onEpisode] an [EpisodeOption], [onInteraction] runs on every interaction.
 */
fun controlsOverlay(
    state: PlayingState,
    progress: PlaybackProgress,
    tracks: PlayerTracks,
    episodes: List<*>,
    onBack: () -> Any?,
    onSeekBy: (Any?) -> Any?,
    onSeekFraction: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onTogglePlay: () -> Any?,
    onDisableSubtitles: () -> Any?,
    onEpisode: (Any?) -> Any?,
    onInteraction: () -> Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = restartable(
    composer, -402870542,
    PlayerContentLambda(state, progress, tracks, episodes, onBack, onSeekBy, onSeekFraction, onSelect, onTogglePlay, onDisableSubtitles, onEpisode, onInteraction, changed, changed1),
) {
    // Visibility of its own, separate from the route's. It is typed Any? and shows the controls
    // only when it is exactly true.
    val visible = remember { mutableStateOf<Any?>(true) }
    val activity = remember { mutableIntStateOf(0) }
    // null means no menu is open; otherwise it holds the TrackType of the open menu, which is cast
    // when passed on.
    val openMenu = remember { mutableStateOf<Any?>(null) }
    // The episode picker is tracked apart from openMenu, so it can stay open while the controls
    // are hidden.
    val episodesOpen = remember { mutableStateOf<Any?>(false) }
    val playFocus = remember { FocusRequester() }
    val menuFocus = remember { FocusRequester() }
    // The controls hide 4 s after the last interaction (SuspendTask variant 14).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(visible.value, state.isPlaying, openMenu.value, activity.intValue, block = SuspendTask(state, visible, openMenu, null, 14) as suspend CoroutineScope.() -> Unit)
    // Runs onInteraction once at first composition and again after each bump of activity, which
    // passes every counted interaction on to the route.
    LaunchedEffect(activity.intValue) { onInteraction() }
    // Gestures over the whole area go to PlaybackStateCollector with visible and activity. The
    // Unit key keeps the same detector across recompositions.
    Box(Modifier.fillMaxSize().pointerInput(Unit, PlaybackStateCollector(visible, activity, 0))) {
        if (visible.value == true) {
            // A choice in a menu closes it and counts as an interaction.
            val selectAndClose = { option: Any? ->
                onSelect(option)
                ClearStateAction(openMenu, activity, 0)()
            }
            // The arguments follow playerControls' parameter order. selectAndClose serves both
            // track and speed choices, and the Episodes button gets a handler only when the
            // episode list is not empty.
            playerControls(
                state, progress, tracks, episodes, playFocus, menuFocus, openMenu.value as TrackType?,
                onSeekFraction,
                ToggleHandler(openMenu, activity, 2),
                onBack,
                CounterIncrementAction(onSeekBy, activity, 0),
                CounterIncrementAction(onSeekBy, activity, 1),
                selectAndClose,
                CounterAction(onTogglePlay, activity, 0),
                onEpisode,
                ClearStateAction(openMenu, activity, 0),
                ResetAndCountAction(onDisableSubtitles, openMenu, activity, 1),
                selectAndClose,
                if (episodes.isEmpty()) null else StateCallback(episodesOpen, 12),
                CounterAction({ Unit }, activity, 2),
                currentComposer, 0,
            )
        }
        // The picker draws whether or not the controls are visible, aligned to the right edge.
        if (episodesOpen.value == true) {
            OptionPanel(Modifier.align(Alignment.CenterEnd)) {
                // The picker's header button closes it again.
                ContentRenderer(episodesOpen, 1)(currentComposer, 0)
                LazyColumn {
                    // Elements must be non-null, because the !! in the row content throws
                    // otherwise.
                    items(episodes) { episode ->
                        Box(
                            Modifier.fillMaxWidth().clickable {
                                // The picker closes and the interaction is counted before
                                // onEpisode starts the new episode.
                                ClearStateAction(episodesOpen, activity, 1)()
                                onEpisode(episode)
                            },
                        ) { ContentRenderer(episode!!, 0)(currentComposer, 0) }
                    }
                }
            }
        }
    }
    // Initial focus goes to play/pause, whose requester is attached inside playerControls. That
    // works because visible starts true, and runCatching covers any failure.
    LaunchedEffect(Unit) { runCatching { playFocus.requestFocus() } }
}

/**
 * The controls proper: title, HD/4K badge, back, play/pause and ±10 s, the seek bar, the menu
 * buttons and the open menu ([openMenu]); the actions count as interactions where they are built.
 */
fun playerControls(
    state: PlayingState,
    progress: PlaybackProgress,
    tracks: PlayerTracks,
    episodes: List<*>,
    playFocus: FocusRequester,
    menuFocus: FocusRequester,
    openMenu: TrackType?,
    onSeekFraction: (Any?) -> Any?,
    onOpenMenu: (Any?) -> Any?,
    onBack: () -> Any?,
    onSeekBack: () -> Any?,
    onSeekForward: () -> Any?,
    onSelectTrack: (Any?) -> Any?,
    onTogglePlay: () -> Any?,
    onEpisode: (Any?) -> Any?,
    onCloseMenu: () -> Any?,
    onDisableSubtitles: () -> Any?,
    onSpeed: (Any?) -> Any?,
    onEpisodes: (() -> Any?)?,
    onInteraction: () -> Any?,
    composer: Composer,
    changed: Int,
) = restartable(
    composer, 221697,
    ScreenContentLambda(state, progress, tracks, episodes, playFocus, menuFocus, openMenu, onSeekFraction, onOpenMenu, onBack, onSeekBack, onSeekForward, onSelectTrack, onTogglePlay, onEpisode, onCloseMenu, onDisableSubtitles, onSpeed, onEpisodes, onInteraction, changed),
) {
    // A translucent scrim covers the whole video behind every control.
    Box(Modifier.fillMaxSize().background(Color(0x66000000))) {
        Row(Modifier.align(Alignment.TopStart).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back), tint = TextPrimary)
            }
            // fill = false lets the title column shrink to its text, so the quality badge sits
            // right after the title instead of at the far end.
            Column(Modifier.weight(1f, fill = false)) {
                Text(state.title.orEmpty(), color = TextPrimary, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                state.subtitle?.let { Text(it, color = Color(0xFFB4B8C2), style = MaterialTheme.typography.bodyMedium) }
            }
            // The badge appears only when the state carries a quality label; clip before
            // background gives it rounded corners.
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
            IconButton(onClick = { onSeekBack() }) {
                // These descriptions are literal strings, while the back button's comes from a
                // resource.
                Icon(Icons.Filled.Replay10, contentDescription = "Voltar 10 segundos", tint = TextPrimary)
            }
            // The 72 dp box holds playFocus, so the first focus request in controlsOverlay lands
            // on play/pause.
            Box(Modifier.size(72.dp).focusRequester(playFocus)) {
                PlayPauseButton(state.isPlaying, true) { onTogglePlay() }
            }
            IconButton(onClick = { onSeekForward() }) {
                Icon(Icons.Filled.Forward10, contentDescription = "Avançar 10 segundos", tint = TextPrimary)
            }
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
            // Seeks from the bar report as interactions through onInteraction, which keeps the
            // controls from hiding while the user scrubs.
            drawProgress(progress, onSeekFraction, onInteraction, currentComposer, 0)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each menu button hands its TrackType to onOpenMenu, the toggle controlsOverlay
                // builds for openMenu.
                trackItem(Icons.Filled.Audiotrack, "Áudio", InvokeWithItemAction(onOpenMenu, TrackType.AUDIO, 0), currentComposer, 0)
                trackItem(Icons.Filled.Subtitles, "Legendas", InvokeWithItemAction(onOpenMenu, TrackType.SUBTITLE, 0), currentComposer, 0)
                trackItem(Icons.Filled.HighQuality, "Qualidade", InvokeWithItemAction(onOpenMenu, TrackType.VIDEO, 0), currentComposer, 0)
                trackItem(Icons.Filled.Speed, "Velocidade", InvokeWithItemAction(onOpenMenu, TrackType.SPEED, 0), currentComposer, 0)
                // The Episodes button appears only when controlsOverlay passed a handler, which
                // happens only for a non-empty episode list.
                if (onEpisodes != null) trackItem(Icons.Filled.VideoLibrary, "Episódios", onEpisodes, currentComposer, 0)
            }
        }
        if (openMenu != null) {
            // Speed rows go to onSpeed and all other rows to onSelectTrack; in controlsOverlay
            // both are selectAndClose, which also closes the menu.
            trackSelectionMenu(
                openMenu, tracks, menuFocus,
                if (openMenu == TrackType.SPEED) onSpeed else onSelectTrack,
                onDisableSubtitles, onCloseMenu, onInteraction,
                Modifier.align(Alignment.CenterEnd), currentComposer, 0,
            )
        }
    }
}

/** A menu button of the controls: icon and label. */
fun trackItem(icon: ImageVector, label: String, onClick: () -> Any?, composer: Composer, changed: Int) =
    restartable(composer, 1093263180, ComposableWrapper(icon, label, onClick, changed)) {
        // The result of onClick is dropped. The icon has no description, so the label alone names
        // the button.
        TextButton(onClick = { onClick() }) {
            Icon(icon, contentDescription = null, tint = TextPrimary, modifier = Modifier.size(20.dp))
            Text(label, color = TextPrimary, modifier = Modifier.padding(start = 6.dp))
        }
    }

/**
 * The seek bar: a tap seeks to that point, a drag shows the point and seeks on release, D-pad
 * left/right step 10 s and confirm seeks; [onSeek] takes the fraction of the duration.
 */
fun drawProgress(progress: PlaybackProgress, onSeek: (Any?) -> Any?, onInteraction: () -> Any?, composer: Composer, changed: Int) =
    restartable(composer, -1640238370, ComposableWrapper(progress, onSeek, onInteraction, changed)) {
        // A fraction set while dragging. While non-null it overrides the playback position, so the
        // bar follows the finger instead of the player.
        val pending = remember { mutableStateOf<Float?>(null) }
        // The measured pixel width is 0 until first layout. The tap and drag detectors key on it,
        // so they restart with the new width.
        val width = remember { mutableFloatStateOf(0f) }
        val duration = progress.durationMs
        // Example: position 30 000 ms of 120 000 ms gives 0.25. A zero duration gives 0 instead of
        // dividing by zero.
        val fraction = pending.value ?: if (duration > 0L) progress.positionMs.toFloat() / duration else 0f
        val w = width.floatValue
        // The Box must be focusable for VolumeKeyHandler to get D-pad events. It receives the
        // duration, the shown fraction and the pending state.
        @Suppress("UNCHECKED_CAST")
        Box(
            Modifier
                .fillMaxWidth()
                .height(28.dp)
                .testTag("seekBar")
                .onSizeChanged { width.floatValue = it.width.toFloat() }
                .onKeyEvent(VolumeKeyHandler(duration, fraction, pending, { onInteraction() }, { onSeek(it) }))
                .focusable()
                .pointerInput(w) { detectTapGestures(onTap = FractionSetter(w, onSeek, 0) as (Offset) -> Unit) }
                .pointerInput(w) {
                    // On release, a pending fraction seeks once and is then cleared. A cancel
                    // clears it without seeking, and the bar returns to the playback position.
                    detectHorizontalDragGestures(
                        onDragStart = FractionSetter(w, pending, 1) as (Offset) -> Unit,
                        onDragEnd = {
                            pending.value?.let { onSeek(it) }
                            pending.value = null
                        },
                        onDragCancel = { pending.value = null },
                        onHorizontalDrag = DragEndHandler(w, onInteraction, pending) as (PointerInputChange, Float) -> Unit,
                    )
                },
            contentAlignment = Alignment.CenterStart,
        ) {
            // The full-width track is drawn first, and the filled part on top of it.
            Box(Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)).background(Color(0x66FFFFFF)))
            // The fraction is clamped, so a position past the duration draws a full bar and a
            // negative one draws none.
            Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).height(4.dp).clip(RoundedCornerShape(2.dp)).background(Accent))
        }
    }

/**
 * The open menu: the tracks of [type] the player reports, or the speeds; subtitles start with
 * "off". [focus] goes to the first row; Back closes the menu.
 */
fun trackSelectionMenu(
    type: TrackType,
    tracks: PlayerTracks,
    focus: FocusRequester,
    onSelect: (Any?) -> Any?,
    onDisableSubtitles: () -> Any?,
    onClose: () -> Any?,
    onInteraction: () -> Any?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = restartable(
    composer, 1870318237,
    ControlsLambda(type, tracks, focus, onSelect, onDisableSubtitles, onClose, onInteraction, modifier, changed),
) {
    // Every key event that reaches the panel counts as an interaction, handled or not.
    OptionPanel(
        modifier.onKeyEvent {
            onInteraction()
            // Back acts only on key-up and is consumed there; its key-down returns false and
            // passes on.
            if (it.key == Key.Back && it.type == KeyEventType.KeyUp) { onClose(); true } else false
        },
    ) {
        // Each row: label, selected, action; the first row takes the focus.
        val rows: List<Triple<String, Boolean, () -> Any?>> = when (type) {
            // Speed rows are never marked selected. 1f shows as "Normal" and the others as the
            // float's text plus x, so 1.5f gives "1.5x" and 2f gives "2.0x".
            TrackType.SPEED -> SPEEDS.map { Triple(if (it == 1f) "Normal" else "${it}x", false, InvokeWithItemAction(onSelect, it, 1)) }
            // The off row is selected exactly when no subtitle track is. With no subtitle tracks
            // it is the only row, and it is selected.
            TrackType.SUBTITLE -> listOf(Triple("Desativadas", tracks.subtitles.none { it.selected }, onDisableSubtitles)) +
                tracks.subtitles.map { Triple(it.label, it.selected, InvokeWithItemAction(onSelect, it, 2)) }
            TrackType.AUDIO -> tracks.audio.map { Triple(it.label, it.selected, InvokeWithItemAction(onSelect, it, 2)) }
            TrackType.VIDEO -> tracks.video.map { Triple(it.label, it.selected, InvokeWithItemAction(onSelect, it, 2)) }
        }
        // The first row takes the focus requester whatever it is. An empty audio or video list
        // leaves no row, so the focus request below fails quietly.
        rows.forEachIndexed { index, (label, selected, action) ->
            OptionButton(label, selected, if (index == 0) focus else null, action, currentComposer, 0)
        }
    }
    // Focus is requested again whenever the menu type changes, so switching menus moves focus to
    // the new first row.
    LaunchedEffect(type) { runCatching { focus.requestFocus() } }
}

/** A row of a menu, in the accent colour when [selected]. */
fun OptionButton(text: String, selected: Boolean, focus: FocusRequester?, onClick: () -> Any?, composer: Composer, changed: Int) =
    restartable(composer, -1467232455, DialogLambda(text, selected, focus, onClick, changed)) {
        // focusRequester is added only when one is passed, so only the row given focus can be
        // targeted.
        Text(
            text,
            color = if (selected) Accent else TextPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focus != null) Modifier.focusRequester(focus) else Modifier)
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 10.dp),
        )
    }

@Composable
private fun OptionPanel(modifier: Modifier, content: @Composable () -> Unit) {
    // The outer padding before width sets the panel off from the screen edge, and the inner
    // padding after background keeps vertical space inside the panel.
    Column(
        modifier
            .padding(16.dp)
            .width(280.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xD10C0E13))
            .padding(vertical = 8.dp),
    ) { content() }
}

/** A row of an icon and a label, in the accent colour when [selected] (Dialog.showDialog). */
@Composable
internal fun IconOptionRow(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
    // Selection tints the icon and the label alike.
    val color = if (selected) Accent else TextPrimary
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
        // The label is limited to one line with an ellipsis; the icon carries no description.
        Text(label, color = color, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(start = 12.dp))
    }
}
