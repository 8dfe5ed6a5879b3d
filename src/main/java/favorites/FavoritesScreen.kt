/*
 * Connects the favorites screen to navigation. FavoritesScreen turns section choices into the
 * navigation callbacks and runs FavoritesContent on the given composer. FavoritesContent copies
 * the view model's favorites into a MutableState and draws FavoritesContentLambda's list.
 * FavoritesList draws one image inside its own restart group.
 */
package favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.Section
import app.model.StyledTextHandler
import app.theme.LocalIsTv
import app.ui.theme.StreamColors
import com.melrelin.app.core.data.StoreItem

/**
 * Compiled-form entry of the favorites screen for the navigation graph: an item opens its detail
 * through [onOpenDetail]; the six section actions (home, guide, movies, series, search, settings)
 * belong to the TV top bar.
 */
fun FavoritesScreen(
    onOpenDetail: (Any?) -> Any?,
    onHome: () -> Any?,
    onGuide: () -> Any?,
    onMovies: () -> Any?,
    onSeries: () -> Any?,
    onSearch: () -> Any?,
    onSettings: () -> Any?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    // Opening a detail, search and settings are forwarded directly; a section choice is routed by
    // the when below.
    val content: @Composable () -> Unit = {
        FavoritesContent(
            onOpenDetail = { onOpenDetail(it) },
            onSection = { section ->
                when (section) {
                    Section.INICIO -> onHome()
                    Section.AOVIVO -> onGuide()
                    Section.FILMES -> onMovies()
                    Section.SERIES -> onSeries()
                    // Choosing Favorites, the screen already shown, does nothing.
                    Section.FAVORITOS -> Unit
                }
            },
            onSearch = { onSearch() },
            onSettings = { onSettings() },
        )
    }
    // The composable content is called directly with the caller's composer and 0 as its changed
    // flags.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The favorites screen: the list of [FavoritesContentLambda] (mode 0) over the screen background,
 * fed from [viewModel]'s My List and Continue watching.
 */
@Composable
fun FavoritesContent(
    onOpenDetail: (StoreItem) -> Unit,
    onSection: (Section) -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    viewModel: FavoritesViewModel = viewModel(),
) {
    // The list reads the state as a MutableState.
    val favoritesState = remember(viewModel) { mutableStateOf(viewModel.favorites.value) }
    // Collection restarts only when the view model changes. Each emission replaces the state's
    // value, and that state was seeded with the current value so the first frame already has data.
    LaunchedEffect(viewModel) { viewModel.favorites.collect { favoritesState.value = it } }
    // isTv chooses the first two arguments below: 48 and 27 on TV, 16 and 16 elsewhere.
    val isTv = LocalIsTv.current
    // The list is rebuilt only when viewModel, isTv or onOpenDetail changes. The search, settings
    // and section callbacks captured at that time stay in use until one of those keys changes.
    val list = remember(viewModel, isTv, onOpenDetail) {
        FavoritesContentLambda(
            if (isTv) 48f else 16f, if (isTv) 27f else 16f, isTv,
            { item -> onOpenDetail(item as StoreItem) }, { onSearch() }, { onSettings() }, favoritesState,
            { section -> onSection(section as Section) },
        )
    }
    // The Surface fills the screen with the background colour behind the list.
    Surface(modifier = Modifier.fillMaxSize(), color = StreamColors.background) {
        @Suppress("UNCHECKED_CAST")
        (list as @Composable () -> Unit)()
    }
}

/**
 * [painter]'s picture described by [description] at [alpha], in compiled form; a recomposition
 * replays the call through StyledTextHandler (variant 0).
 */
fun FavoritesList(description: String, modifier: Modifier, painter: Painter, alpha: Float, composer: Composer, changed: Int) {
    // Opens a restart group under a fixed key, which must be the same on every call for
    // recomposition to match the group.
    val c = composer.startRestartGroup(-1340287315)
    val content: @Composable () -> Unit = { Image(painter, description, modifier, alpha = alpha) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(c, 0)
    // endRestartGroup returns null when nothing in the group can invalidate it. Otherwise a
    // StyledTextHandler holding the same arguments is registered to redraw the image.
    @Suppress("UNCHECKED_CAST")
    c.endRestartGroup()?.updateScope(StyledTextHandler(description, modifier, painter, alpha, changed) as (Composer, Int) -> Unit)
}
