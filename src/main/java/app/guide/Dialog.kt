package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks.Action
import callbacks.ValueCallback
import runtime.Composer
import app.detail.EpisodeCard
import app.detail.EpisodeRow
import app.detail.TitleDetailScreen
import com.melrelin.app.core.data.Episode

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
}
