package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.cards.StoreCard
import app.model.Section
import app.theme.TextSecondary
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.detail.EpisodeCard
import app.detail.EpisodeRow
import app.detail.TitleDetailScreen
import app.home.BrowseViewModel
import app.home.storeListBuilder
import app.rows.LiveChannelsRow
import app.theme.LocalIsTv
import callbacks.Action
import callbacks.ValueCallback
import com.melrelin.app.core.data.Episode
import com.melrelin.app.core.data.StoreKind

/**
 * Holder of screens and pieces that several areas call as `Dialog.X`, in compiled form (…,
 * composer, changed). Each area adds its own members below, each handing on to a composable in
 * that area's files.
 */
object Dialog {
    // ── Guide ("guide" route) ────────────────────────────────────────
    /**
     * The live guide. [onPlayChannel] gets the chosen channel's stream id; the six section actions
     * (home, movies, series, favorites, search, settings) belong to the TV top bar.
     */
    @JvmStatic
    fun Options(
        onPlayChannel: ValueCallback,
        onHome: Action,
        onMovies: Action,
        onSeries: Action,
        onFavorites: Action,
        onSearch: Action,
        onSettings: Action,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            GuideScreen(
                onPlayChannel = { onPlayChannel(it) },
                onSection = { section ->
                    when (section) {
                        Section.INICIO -> onHome()
                        Section.AOVIVO -> Unit
                        Section.FILMES -> onMovies()
                        Section.SERIES -> onSeries()
                        Section.FAVORITOS -> onFavorites()
                    }
                },
                onSearch = { onSearch() },
                onSettings = { onSettings() },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The guide list while its channels load. */
    @JvmStatic
    fun loadingContent(isTv: Boolean, horizontalPadding: Float, verticalPadding: Float, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)) {
                GuideMessage(stringResource(R.string.loading))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The guide list's error: [message] and a retry button that runs [onRetry]. */
    @JvmStatic
    fun errorContent(message: String, onRetry: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { GuideError(message) { onRetry() } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The guide list with no channels: [text]. */
    @JvmStatic
    fun emptyContent(text: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { GuideMessage(text) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // ── Favorites ("favorites" route) ───────────────────────────────
    /** A title's card after its [number] in a row (1-based), as the ranked rows show it. */
    @JvmStatic
    fun numberedItem(number: Int, item: StoreItem, compact: Boolean, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    number.toString(),
                    color = TextSecondary,
                    style = TextStyle(fontSize = if (compact) 56.sp else 72.sp, fontWeight = FontWeight.Black),
                )
                StoreCard(item, compact, onClick = { onClick(it) })
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // ── Home ("home" route) ─────────────────────────────────────────
    /**
     * The home route in compiled form: live channel, guide, movies, series, search, favorites,
     * settings and title callbacks, then the view model (null = the route's own).
     */
    @JvmStatic
    fun Content(
        onOpenChannel: (Any?) -> Any?,
        onOpenGuide: () -> Any?,
        onOpenMovies: () -> Any?,
        onOpenSeries: () -> Any?,
        onOpenSearch: () -> Any?,
        onOpenFavorites: () -> Any?,
        onOpenSettings: () -> Any?,
        onOpenTitle: (Any?) -> Any?,
        viewModel: BrowseViewModel?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            HomeScreen(
                onOpenChannel, { onOpenGuide() }, { onOpenMovies() }, { onOpenSeries() }, { onOpenSearch() },
                { onOpenFavorites() }, { onOpenSettings() }, onOpenTitle, viewModel ?: viewModel<BrowseViewModel>(),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The home: hero, the rows of [viewModel] and the live channels. */
    @JvmStatic
    @Composable
    fun HomeScreen(
        onOpenChannel: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") onOpenGuide: () -> Unit,
        onOpenMovies: () -> Unit,
        onOpenSeries: () -> Unit,
        onOpenSearch: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onOpenFavorites: () -> Unit,
        onOpenSettings: () -> Unit,
        onOpenTitle: (Any?) -> Any?,
        viewModel: BrowseViewModel,
    ) {
        val state = viewModel.uiState.collectAsState()
        val channels = viewModel.channels.collectAsState()
        val isTv = LocalIsTv.current
        val compact = !isTv
        val focusRequester = remember { FocusRequester() }
        val rows = storeListBuilder(
            compact = compact,
            onKindSelect = { kind -> if (kind == StoreKind.MOVIE) onOpenMovies() else onOpenSeries() },
            onSearch = onOpenSearch,
            onOpenSettings = onOpenSettings,
            focusRequester = focusRequester,
            onSelect = { item -> onOpenTitle(item) },
            // The home has no show-all destination of its own.
            onShowAll = {},
            state = state,
            viewModel = viewModel,
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0C)),
            contentPadding = if (isTv) PaddingValues(horizontal = 48.dp, vertical = 27.dp) else PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(if (isTv) 26.dp else 18.dp),
        ) {
            rows()
            if (channels.value.isNotEmpty()) {
                item { LiveChannelsRow(channels.value, compact) { id -> onOpenChannel(id) } }
            }
        }
    }

    // ── Title details ("detail/{kind}/{id}" route) ───────────────────
    /**
     * The details of title [id] of [kind] ("movie" or "series"). [onPlay] gets (kind "movie" or
     * "episode", stream id, container extension, series id or -1); [onOpenExternalLink] gets the
     * trailer URL when it opens outside the app.
     */
    @Composable
    operator fun invoke(
        kind: String,
        id: Int,
        onPlay: (String, Int, String?, Int) -> Any?,
        onOpenExternalLink: (String) -> Any?,
        onBack: () -> Any?,
        modifier: Modifier?,
    ) {
        TitleDetailScreen(kind, id, onPlay, onOpenExternalLink, onBack, modifier ?: Modifier)
    }

    /** The trailer's YouTube watch URL, or null when the title names no trailer. */
    @JvmStatic
    fun trailerUrl(youtubeTrailer: String?): String? =
        youtubeKey(youtubeTrailer)?.let { "https://www.youtube.com/watch?v=$it" }

    /** The trailer's YouTube embed URL, for the embedded player, or null without a trailer. */
    @JvmStatic
    fun trailerEmbedUrl(youtubeTrailer: String?): String? =
        youtubeKey(youtubeTrailer)?.let { "https://www.youtube.com/embed/$it" }

    /** The video key of a bare key or of a youtube.com / youtu.be link; null when there is none. */
    private fun youtubeKey(youtubeTrailer: String?): String? {
        val value = youtubeTrailer?.trim().orEmpty()
        val key = when {
            "v=" in value -> value.substringAfter("v=")
            "youtu.be/" in value -> value.substringAfter("youtu.be/")
            "/embed/" in value -> value.substringAfter("/embed/")
            else -> value
        }.substringBefore('&').substringBefore('?')
        return key.takeIf { it.matches(Regex("[A-Za-z0-9_-]+")) }
    }

    /** One episode as a list row; [position] > 0 marks it as being watched. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun episodeRow(episode: Episode, title: String, subtitle: String, position: Long, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { EpisodeRow(title, subtitle, position) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** One episode as a card of a row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun episodeCard(episode: Episode, title: String, subtitle: String, position: Long, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { EpisodeCard(title, subtitle, position) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // ── Player ───────────────────────────────────────────────────────
    /** A row of an icon and a label, in the accent colour when [selected]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showDialog(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, selected: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.player.IconOptionRow(icon, label, selected) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
