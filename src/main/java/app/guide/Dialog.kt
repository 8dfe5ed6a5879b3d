package app.guide

import androidx.compose.foundation.background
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
import app.home.BrowseViewModel
import app.home.storeListBuilder
import app.rows.LiveChannelsRow
import app.theme.LocalIsTv
import callbacks.Action
import callbacks.ValueCallback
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
        val content: @Composable () -> Unit = { GuideScreen(onPlayChannel = { onPlayChannel(it) }) }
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
        onOpenGuide: () -> Unit,
        onOpenMovies: () -> Unit,
        onOpenSeries: () -> Unit,
        onOpenSearch: () -> Unit,
        onOpenFavorites: () -> Unit,
        onOpenSettings: () -> Unit,
        onOpenTitle: (Any?) -> Any?,
        viewModel: BrowseViewModel?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            HomeScreen(
                onOpenChannel, onOpenGuide, onOpenMovies, onOpenSeries, onOpenSearch, onOpenFavorites,
                onOpenSettings, onOpenTitle, viewModel ?: viewModel<BrowseViewModel>(),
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
}
