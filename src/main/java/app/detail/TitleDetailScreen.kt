/*
 * Shows one title's detail page. It picks the movie or series body from the state of a per-title
 * HomeViewModel. The screen starts the load, collects the view model's state and My List flag, and
 * passes them with the callbacks to MovieDetail or SeriesDetail. Those build the play label and
 * the action content and hand both to DetailLayout. A trailer URL held in the screen's own state
 * is shared with the action contents, and while it is non-null the embedded web player covers the
 * screen until it is closed.
 */
package app.detail

import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.AppColors
import app.browse.ChannelCardContent
import app.browse.DetailContent
import app.browse.EpisodeActionsContent
import app.browse.EpisodeClickHandler
import app.browse.DetailError
import app.browse.HomeUiState
import app.browse.HomeViewModel
import app.browse.MovieLoaded
import app.browse.SeriesLoadedState
import app.browse.TimedActionJob
import app.browse.TitleActionsContent
import app.components.BackButton
import app.theme.LocalIsTv
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.TitleDetails

/**
 * The detail route's screen: loads title [id] of [kind] into HomeViewModel and shows its hero,
 * metadata, description, actions (play, My List, trailer) and, below, the credits and for a series
 * its episodes. On TV the trailer opens outside the app, elsewhere in the embedded player.
 */
@Composable
internal fun TitleDetailScreen(
    kind: String,
    id: Int,
    onPlay: (String, Int, String?, Int) -> Any?,
    onOpenExternalLink: (String) -> Any?,
    onBack: () -> Any?,
    modifier: Modifier,
) {
    // The key ties the view model to this title, e.g. detail/series/42, so each title gets its own
    // instance and coming back to the same title reuses the one already loaded.
    val viewModel: HomeViewModel = viewModel(key = "detail/$kind/$id")
    LaunchedEffect(viewModel) {
        // Only a view model still in Initial loads; one that already holds a result or an error
        // keeps it when the screen comes back. Any kind other than series loads as a movie.
        if (viewModel.homeState.value == HomeUiState.Initial) {
            viewModel.load(if (kind == "series") StoreKind.SERIES else StoreKind.MOVIE, id)
        }
    }
    val state by viewModel.homeState.collectAsState()
    // Kept as a State rather than read here, so only the readers of its value recompose when the
    // title enters or leaves My List.
    val inMyList = viewModel.inMyList.collectAsState()
    // Trailer URL for the embedded player, null while none is open; it survives recomposition but
    // starts null on each new composition of the screen.
    val trailer = remember { mutableStateOf<String?>(null) }
    Box(modifier.fillMaxSize().background(Color(0xFF0A0A0C))) {
        when (val current = state) {
            is MovieLoaded -> MovieDetail(current, viewModel, inMyList, trailer, onPlay, onOpenExternalLink, onBack)
            is SeriesLoadedState -> SeriesDetail(current, viewModel, inMyList, trailer, onPlay, onOpenExternalLink, onBack)
            is DetailError -> Column(
                Modifier.align(Alignment.Center).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(current.message, color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
                BackButton({ onBack() }, Modifier)
            }
            HomeUiState.Initial -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.Accent)
        }
        // Drawn after the state's content inside the same Box, so the trailer lies on top; closing
        // sets the state back to null, which removes the web view.
        trailer.value?.let { url -> EmbeddedTrailer(url) { trailer.value = null } }
    }
}

/**
 * Movie body: the play label comes from the saved position, and the action content plays the
 * movie's stream with its container extension.
 */
@Composable
private fun MovieDetail(
    state: MovieLoaded,
    viewModel: HomeViewModel,
    inMyList: State<Boolean>,
    trailer: androidx.compose.runtime.MutableState<String?>,
    onPlay: (String, Int, String?, Int) -> Any?,
    onOpenExternalLink: (String) -> Any?,
    onBack: () -> Any?,
) {
    val isTv = LocalIsTv.current
    // Any position above zero offers to resume from the formatted position; zero keeps the plain
    // watch label.
    val playLabel = if (state.resumeMs > 0L) {
        stringResource(R.string.detail_resume_from, formatPosition(state.resumeMs))
    } else {
        stringResource(R.string.store_v2_watch_action)
    }
    val extension = state.info.movieData?.containerExtension
    // Rebuilt only when one of these keys changes. The play callback ignores the details it is
    // given and sends kind movie, the stream id, the extension (null without movie data) and -1 as
    // the series id.
    val actions = remember(state, viewModel, playLabel, isTv) {
        TitleActionsContent(
            playLabel, state, viewModel, state.item.id,
            { _: TitleDetails, streamId: Int -> onPlay("movie", streamId, extension, -1); Unit },
            state.details, isTv, { url: String -> onOpenExternalLink(url); Unit }, trailer, inMyList,
        )
    }
    // Only an available item is playable; the credits footer uses the details' director and cast.
    DetailLayout(
        title = state.item.title,
        art = state.item.posterUrl,
        eyebrow = stringResource(R.string.detail_kind_movie),
        details = state.details,
        playable = state.item.available,
        onBack = onBack,
        actions = { requester -> actions.invoke(requester, currentComposer, 0) },
        footer = { CreditsSection(0, state.details.director, state.details.cast, currentComposer) },
    )
}

/**
 * Series body: orders the seasons, picks the episode the main action plays and builds the episode
 * footer that DetailContent lays out.
 */
@Composable
private fun SeriesDetail(
    state: SeriesLoadedState,
    viewModel: HomeViewModel,
    inMyList: State<Boolean>,
    trailer: androidx.compose.runtime.MutableState<String?>,
    onPlay: (String, Int, String?, Int) -> Any?,
    onOpenExternalLink: (String) -> Any?,
    onBack: () -> Any?,
) {
    val isTv = LocalIsTv.current
    val context = LocalContext.current
    val seasons = remember(state) {
        // Numeric season keys sort by value and the others go last, ties broken by text: keys 10,
        // 2, Specials, 1 become 1, 2, 10, Specials.
        state.info.episodes.orEmpty().keys.sortedWith(compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it }))
    }
    val episodes = state.info.episodes.orEmpty()
    // The episode the actions play: the first one with a saved position, else the first of all.
    val next = seasons.flatMap { episodes[it].orEmpty() }.let { all ->
        all.firstOrNull { (state.resume[it.id?.toIntOrNull()] ?: 0L) > 0L } ?: all.firstOrNull()
    }
    // Saved positions are keyed by the episode's id as an Int; a missing, null or non-numeric id
    // finds nothing and counts as 0.
    val nextPosition = state.resume[next?.id?.toIntOrNull()] ?: 0L
    val playLabel = if (nextPosition > 0L) {
        stringResource(R.string.detail_resume_from, formatPosition(nextPosition))
    } else {
        stringResource(R.string.store_v2_watch_action)
    }
    val onEpisode = remember(viewModel, state, context) { EpisodeClickHandler(viewModel, onPlay, state, context, 0) }
    // next and playLabel are keys, so a new saved position that changes the chosen episode or its
    // label rebuilds the actions.
    val actions = remember(state, next, viewModel, playLabel, isTv) {
        EpisodeActionsContent(
            playLabel, state, next, viewModel, state.details, isTv,
            { url: String -> onOpenExternalLink(url); Unit }, trailer, onEpisode, inMyList,
        )
    }
    // Text state handed to DetailContent; it is keyed by state, so a newly loaded series starts it
    // empty again.
    val query = remember(state) { mutableStateOf("") }
    BoxWithConstraints {
        // maxWidth is a key, so crossing the 840 dp threshold (e.g. on rotation) rebuilds the
        // footer in the other layout.
        val footer = remember(state, seasons, maxWidth, onEpisode) {
            DetailContent(state.details, seasons, query, episodes, state, maxWidth >= 840.dp, onEpisode)
        }
        // A series with no episodes at all has no next episode, so its play action is off even
        // when the item is available.
        DetailLayout(
            title = state.item.title,
            art = state.item.posterUrl,
            eyebrow = stringResource(R.string.detail_kind_series),
            details = state.details,
            playable = state.item.available && next != null,
            onBack = onBack,
            actions = { requester -> actions.invoke(requester, currentComposer, 0) },
            footer = { footer.invoke(this, currentComposer, 0) },
        )
    }
}

/**
 * Shared frame of both bodies: backdrop from the art, eyebrow, title, a metadata line, the plot,
 * the actions and the footer, with wider padding on wide screens.
 */
@Composable
private fun DetailLayout(
    title: String,
    art: String?,
    eyebrow: String,
    details: TitleDetails,
    playable: Boolean,
    onBack: () -> Any?,
    actions: @Composable (FocusRequester) -> Unit,
    footer: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    val isTv = LocalIsTv.current
    // The same requester goes to TimedActionJob and to the card content as its actions' requester,
    // which links the TV focus step to the actions.
    val focus = remember { FocusRequester() }
    // On TV the first action takes the focus once the details are shown.
    LaunchedEffect(title) { TimedActionJob(isTv, if (playable) ({}) else null, focus) }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // At 840 dp and above the layout is wide with 48 dp side padding; below that it uses 20
        // dp.
        val wide = maxWidth >= 840.dp
        // The metadata line joins the release year (first four characters), genre and rating with
        // a middle dot and drops missing or blank parts. For example, 2019-05-01, Drama and a
        // blank rating give 2019 · Drama. When no part is left, no line is shown.
        ChannelCardContent(
            backdropItems = listOfNotNull(art),
            title = title,
            onBack = { onBack() },
            horizontalPadding = if (wide) 48.dp else 20.dp,
            wide = wide,
            focusBackToActions = isTv,
            eyebrow = eyebrow,
            metadata = {
                val line = listOfNotNull(
                    details.releaseDate?.take(4)?.takeIf { it.isNotBlank() },
                    details.genre?.takeIf { it.isNotBlank() },
                    details.rating?.takeIf { it.isNotBlank() },
                ).joinToString(" · ")
                if (line.isNotEmpty()) Text(line, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
            },
            description = details.plot,
            actions = actions,
            actionsFocusRequester = focus,
            footer = footer,
        )
    }
}

/** The trailer's embed URL in a web view over the screen; back or the back button closes it. */
@Composable
private fun EmbeddedTrailer(url: String, onClose: () -> Unit) {
    // While the trailer is shown, system back closes it instead of leaving the detail screen.
    BackHandler(onBack = onClose)
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The factory makes the web view once and loads the URL; update reloads only when the
        // view's current URL differs, so recomposition does not restart playback.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // The embedded player page runs on JavaScript, which a WebView has switched
                    // off by default.
                    @Suppress("SetJavaScriptEnabled")
                    settings.javaScriptEnabled = true
                    loadUrl(url)
                }
            },
            update = { view -> if (view.url != url) view.loadUrl(url) },
            modifier = Modifier.fillMaxSize().testTag("trailer"),
        )
        // Placed after the web view so it sits above it; the status bar padding keeps it clear of
        // the system bar.
        BackButton(onClose, Modifier.align(Alignment.TopStart).statusBarsPadding().padding(16.dp))
    }
}

