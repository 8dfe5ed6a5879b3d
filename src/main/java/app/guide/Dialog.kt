package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks.Action
import callbacks.ValueCallback
import runtime.Composer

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
}
