/*
 * Gathers composables that outside callers reach as static functions taking a composer and changed
 * flags. Each one either runs its content lambda with the given composer, or wraps it in a restart
 * group whose scope an action class replays. The guide, home, favorites, notice, grid, detail,
 * player and list members build their UI from that area's composables and pass callbacks through
 * unchanged. Default-parameter masks pick fallback values before drawing. Trailer URLs come from
 * one key parser shared by the watch and embed forms.
 */
package app.guide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.TextPrimary
import kotlinx.coroutines.delay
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.detail.EpisodeCard
import app.detail.EpisodeRow
import app.detail.TitleDetailScreen
import app.home.BrowseViewModel
import app.home.HomeLayoutLambda
import app.home.HomeScreenLambda
import app.rows.ContinueWatching
import app.rows.HomeSection
import app.rows.StoreRow
import androidx.compose.material3.Switch
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.theme.LocalIsTv
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import com.melrelin.app.core.data.Episode
import com.melrelin.app.core.data.StoreKind
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.ui.window.Dialog as WindowDialog
import app.browse.CatalogAction
import app.browse.FilterBar
import app.browse.SettingsContent
import app.browse.Specs
import app.model.StyledTextHandler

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
        onPlayChannel: (Any?) -> Any?,
        onHome: () -> Any?,
        onMovies: () -> Any?,
        onSeries: () -> Any?,
        onFavorites: () -> Any?,
        onSearch: () -> Any?,
        onSettings: () -> Any?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // Each section goes to its own callback; AOVIVO has none here, so choosing it changes
        // nothing.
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
        // The composable lambda runs with the caller's composer and 0 as its changed bits, so it
        // draws into the caller's composition; the members below that run a content lambda this
        // way work the same.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The guide list while its channels load. */
    @JvmStatic
    fun loadingContent(isTv: Boolean, horizontalPadding: Float, verticalPadding: Float, composer: Composer, changed: Int) {
        // The float paddings are taken as dp values.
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
        // The same GuideMessage as the loading state, but without the padding.
        val content: @Composable () -> Unit = { GuideMessage(text) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // ── Favorites ("favorites" route) ───────────────────────────────
    /** A title's card after its [number] in a row (1-based), as the ranked rows show it. */
    @JvmStatic
    fun numberedItem(number: Int, item: StoreItem, compact: Boolean, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        // The rank sits bottom-aligned beside the card, at 56 sp when compact and 72 sp otherwise.
        // ItemTile passes index + 1, so the first card of a ranked row reads 1.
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
        changed: Int,
    ) {
        // Hands every argument to HomeScreenLambda and runs it with the given composer and the
        // caller's changed bits.
        HomeScreenLambda(onOpenChannel, onOpenGuide, onOpenMovies, onOpenSeries, onOpenSearch, onOpenFavorites, onOpenSettings, onOpenTitle, viewModel, changed)
            .invoke(composer, changed)
    }

    /**
     * The home: hero, the rows of [viewModel] (null = the route's own) and the live channels, laid
     * out by HomeLayoutLambda. A live channel's card hands its stream id to [onOpenChannel].
     */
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
        viewModel: BrowseViewModel?,
    ) {
        // Without a passed view model, the one scoped to the current view model store owner is
        // used.
        val model = viewModel ?: viewModel<BrowseViewModel>()
        val state = model.uiState.collectAsState()
        val isTv = LocalIsTv.current
        // On TV the padding is 48 by 27 and cards are not compact; elsewhere it is 16 by 16 and
        // cards are compact. A kind of MOVIE opens movies and any other kind opens series. A
        // StoreItem opens its title, and anything else is treated as a channel.
        HomeLayoutLambda(
            if (isTv) 48f else 16f, if (isTv) 27f else 16f, !isTv,
            { kind: Any? -> if (kind == StoreKind.MOVIE) onOpenMovies() else onOpenSeries() },
            onOpenSearch, onOpenSettings, state,
            { item: Any? -> if (item is StoreItem) onOpenTitle(item) else onOpenChannel(item) },
            // The home has no show-all destination of its own.
            {}, model,
        ).invoke(currentComposer, 0)
    }

    /** The hero carousel of [items]; [focusRequester] goes to its first page. */
    @JvmStatic
    fun FocusedRow(items: List<*>, compact: Boolean, focusRequester: FocusRequester, onSelect: (Any?) -> Any?, onShowAll: () -> Any?, composer: Composer, changed: Int) {
        // Entries that are not StoreItem are dropped before StoreRow.
        val content: @Composable () -> Unit = { StoreRow(items.filterIsInstance<StoreItem>(), compact, focusRequester, { onSelect(it) }, { onShowAll() }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Continue watching: [items] with a remove button on each card. */
    @JvmStatic
    fun ItemList(items: List<*>, compact: Boolean, onSelect: (Any?) -> Any?, onRemove: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ContinueWatching(items, compact, { onSelect(it) }, { onRemove(it) }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A row of cards under [title]. */
    @JvmStatic
    fun TitledRow(title: String, items: List<*>, compact: Boolean, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
        // Unlike FocusedRow, this hands the items to TitledRow without filtering.
        val content: @Composable () -> Unit = { app.rows.TitledRow(title, items, compact) { onSelect(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The card of the [index]th title of a ranked row (0-based), with its rank in front. */
    @JvmStatic
    fun ItemTile(index: Int, item: StoreItem, compact: Boolean, onClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        numberedItem(index + 1, item, compact, onClick, composer, changed)

    /** A home section at [position] (later fade-in the lower it is) drawing [content]. */
    @JvmStatic
    fun PlaceholderRow(position: Int, content: ComposableLambda, composer: Composer, changed: Int) {
        // The passed content is drawn inside HomeSection with the composer current there, so it
        // composes as that section's child.
        val row: @Composable () -> Unit = { HomeSection(position) { content.invoke(currentComposer, 0) } }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer, 0)
    }

    /** An on/off switch showing [checked]; [onCheckedChange] gets the new value. */
    @JvmStatic
    fun ToggleItem(checked: Boolean, onCheckedChange: (Any?) -> Any?, composer: Composer, changed: Int) {
        // The switch shows checked exactly as given, so the caller has to feed back the new value
        // for a change to stay visible.
        val content: @Composable () -> Unit = { Switch(checked, { onCheckedChange(it) }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // ── Store notices ───────────────────────────────────────────────
    /**
     * A notice in compiled form: [message] with [icon], shown for [durationMillis] and then handed
     * to [onDismiss]. Bit 2 of [default] takes 3 s, bit 3 no icon.
     */
    @JvmStatic
    fun progressItem(message: String, onDismiss: () -> Any?, durationMillis: Long, icon: ImageVector?, composer: Composer, changed: Int, default: Int) {
        // Mask bits pick defaults before drawing: 4 replaces durationMillis with 3000 ms and 8
        // drops the icon, so default 12 shows the notice for 3 s with no icon.
        val duration = if (default and 4 != 0) 3_000L else durationMillis
        val shown = if (default and 8 != 0) null else icon
        val content: @Composable () -> Unit = {
            LaunchedEffect(message) {
                delay(duration)
                onDismiss()
            }
            Row(
                Modifier.background(Color(0xD10C0E13), RoundedCornerShape(12.dp)).padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (shown != null) Icon(shown, null, tint = TextPrimary)
                Text(message, color = TextPrimary)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // ── Storefront grid ──────────────────────────────────────────────
    /**
     * LazyVerticalGrid in compiled form (no reverse layout); bit 7 of [default] takes the default
     * fling, bit 8 enables user scrolling.
     */
    @JvmStatic
    fun lazyGrid(
        columns: GridCells, modifier: Modifier, state: LazyGridState, contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (Any?) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Reverse layout is always off. The default fling is used when bit 0x80 is set or no fling
        // is given, and bit 0x100 forces scrolling on, so default 0x180 gives the default fling
        // and a scrollable grid. The grid's scope is handed to content as its one argument.
        val body: @Composable () -> Unit = {
            LazyVerticalGrid(
                columns, modifier, state, contentPadding, false, verticalArrangement, horizontalArrangement,
                if (default and 0x80 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                if (default and 0x100 != 0) true else userScrollEnabled,
            ) { content(this) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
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
        // A null modifier becomes Modifier before the screen is built.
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
        // Surrounding whitespace is trimmed, and a null trailer is treated as no text.
        val value = youtubeTrailer?.trim().orEmpty()
        // The markers are checked in this order: the part after v=, youtu.be/ or /embed/ is taken,
        // and anything from & or ? on is cut. A watch link ending v=abc123&t=10 gives abc123, and
        // a short link ending youtu.be/abc123?si=x gives abc123. Text with none of these markers
        // is taken as a bare key.
        val key = when {
            "v=" in value -> value.substringAfter("v=")
            "youtu.be/" in value -> value.substringAfter("youtu.be/")
            "/embed/" in value -> value.substringAfter("/embed/")
            else -> value
        }.substringBefore('&').substringBefore('?')
        // The key must be one or more letters, digits, underscores or hyphens. An unrecognised
        // link keeps its slashes and colon and gives null, as does blank input.
        return key.takeIf { it.matches(Regex("[A-Za-z0-9_-]+")) }
    }

    /** One episode as a list row; [position] > 0 marks it as being watched. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun episodeRow(episode: Episode, title: String, subtitle: String, position: Long, onClick: () -> Any?, composer: Composer, changed: Int) {
        // The row gets only the given title, subtitle and position; a click runs onClick.
        val content: @Composable () -> Unit = { EpisodeRow(title, subtitle, position) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** One episode as a card of a row. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun episodeCard(episode: Episode, title: String, subtitle: String, position: Long, onClick: () -> Any?, composer: Composer, changed: Int) {
        // Same inputs as episodeRow, drawn as a card by EpisodeCard.
        val content: @Composable () -> Unit = { EpisodeCard(title, subtitle, position) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A menu row showing [text], in the accent colour when [selected]; a recomposition replays the
     * call through TextActionHandler (variant 2).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(text: String, selected: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) {
        // The call is wrapped in a restart group whose key must stay fixed, so the composer can
        // match the group between compositions.
        val c = composer.startRestartGroup(-1203449178)
        app.player.OptionButton(text, selected, null, onClick, c, 0)
        // endRestartGroup returns null when the group read no state. Otherwise TextActionHandler
        // is registered to redo this call with the same text, selection, click and changed bits.
        c.endRestartGroup()?.updateScope(app.model.TextActionHandler(text, selected, onClick, changed, 2) as (Composer, Int) -> Unit)
    }

    // ── Player ───────────────────────────────────────────────────────
    /** A row of an icon and a label, in the accent colour when [selected]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showDialog(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, selected: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) {
        // IconOptionRow draws the row, and a click goes to onClick.
        val content: @Composable () -> Unit = { app.player.IconOptionRow(icon, label, selected) { onClick() } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    // ── Catalog and settings lists ───────────────────────────────────
    /** How a list row names [item]: a title's name, else the item's text. */
    private fun itemLabel(item: Any?): String = (item as? StoreItem)?.title ?: item.toString()

    /**
     * [title] over a horizontal row of [items]' names; a recomposition replays the call through
     * CatalogAction (mode 0).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun catalogSection(changed: Int, title: String, items: List<*>, composer: Composer) {
        // Same restart-group pattern as show: the content draws with the group's composer, then
        // CatalogAction is registered to redo the call.
        val c = composer.startRestartGroup(1913527802)
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // List headers here all use 18 sp semibold.
                Text(title, color = TextPrimary, style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each item shows its title if it is a StoreItem, and its toString text
                    // otherwise.
                    items(items) { Text(itemLabel(it), color = TextSecondary) }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(CatalogAction(items, title, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * [title] over a column of [items]' names; a recomposition replays the call through
     * CatalogAction (mode 2).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun catalogList(changed: Int, title: String, items: List<*>, composer: Composer) {
        // Same fixed-key restart group as catalogSection, with a key of its own.
        val c = composer.startRestartGroup(-1550395226)
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(title, color = TextPrimary, style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold))
                // Every item becomes a Text straight away; the column is not lazy, so a long list
                // composes in full.
                items.forEach { Text(itemLabel(it), color = TextPrimary) }
            }
        }
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(CatalogAction(title, items, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A filter bar: the [style] slot, [title] and [subtitle], and a chip [label] ([selected],
     * [enabled]) that runs [onClick]; below it [items]' names, or with no items the [primary] slot
     * and a button with the [secondary] slot that runs [onClick]. Bits 8 and 9 of [defaults] take
     * Specs.primary / Specs.secondary. A recomposition replays the call through FilterBar.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    fun filterBar(
        items: List<*>, title: String, subtitle: String, style: ComposableLambda, label: String, selected: Boolean,
        onClick: () -> Any?, enabled: Boolean, primary: ComposableLambda?, secondary: ComposableLambda?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val c = composer.startRestartGroup(-1722106370)
        // Bit 0x100 or a null primary takes Specs.primary, and bit 0x200 or a null secondary takes
        // Specs.secondary, so defaults 0x300 use both fallbacks whatever slots are passed.
        val empty = if (defaults and 0x100 != 0 || primary == null) Specs.primary else primary
        val retry = if (defaults and 0x200 != 0 || secondary == null) Specs.secondary else secondary
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The style slot gets the Row as its scope, ahead of the text column.
                    style.invoke(this, currentComposer, 0)
                    // The weight makes the title column take the spare width, which pushes the
                    // chip to the end.
                    Column(Modifier.weight(1f)) {
                        Text(title, color = TextPrimary, style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold))
                        Text(subtitle, color = TextSecondary)
                    }
                    // The chip and the retry button below both run onClick and both follow
                    // enabled.
                    FilterChip(selected, { onClick() }, { Text(label) }, enabled = enabled)
                }
                // With no items, the empty slot and the retry button show in place of the list.
                if (items.isEmpty()) {
                    empty.invoke(this, currentComposer, 0)
                    TextButton({ onClick() }, enabled = enabled) { retry.invoke(this, currentComposer, 0) }
                } else {
                    items.forEach { Text(itemLabel(it), color = TextPrimary) }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(c, 0)
        // The replay keeps the caller's original slots and masks, so the fallbacks are chosen
        // again on each redo.
        c.endRestartGroup()?.updateScope(
            FilterBar(items, title, subtitle, style, label, selected, onClick, enabled, primary, secondary, changed, defaults) as (Composer, Int) -> Unit
        )
    }

    /**
     * [title], a search field showing [query] (each edit goes to [onChange]) and the [items] whose
     * name ([labels], else the item's own) holds the query; a tap hands the item to [onClick], the
     * chosen [options] are checked. With [enabled] false nothing can be edited or tapped. A
     * recomposition replays the call through SettingsContent.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun settingsList(
        items: List<*>, title: String, onClick: (Any?) -> Any?, options: List<*>, query: String, labels: Map<*, *>,
        enabled: Boolean, onChange: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        // Restart group around the searchable list; SettingsContent replays it with every
        // argument.
        val c = composer.startRestartGroup(693024178)
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, color = TextPrimary, style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold))
                // Edits go straight to onChange, and the field shows only query, so the caller
                // must pass the edited text back for it to appear.
                OutlinedTextField(query, { onChange(it) }, Modifier.fillMaxWidth(), enabled = enabled, singleLine = true)
                // A label from labels wins; without one, a StoreItem shows its title and anything
                // else its toString text.
                val name = { item: Any? -> labels[item]?.toString() ?: itemLabel(item) }
                LazyColumn {
                    // Items match when their shown name contains the trimmed query, ignoring case;
                    // a query of only spaces matches every item.
                    items(items.filter { name(it).contains(query.trim(), ignoreCase = true) }) { item ->
                        Row(
                            Modifier.fillMaxWidth().clickable(enabled) { onClick(item) }.padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(name(item), color = TextPrimary, modifier = Modifier.weight(1f))
                            // An item is checked when options holds an equal item.
                            if (item in options) Icon(Icons.Outlined.Check, null, tint = TextPrimary)
                        }
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(
            SettingsContent(items, title, onClick, options, query, labels, enabled, onChange, changed) as (Composer, Int) -> Unit
        )
    }

    /**
     * A dialog [width] dp wide listing [items]' names; a tap hands the chosen item to [onSelect]. A
     * recomposition replays the call through StyledTextHandler (variant 1).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ListDialog(items: List<*>, width: Float, onSelect: (Any?) -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // The dialog's dismiss request does nothing, so back and outside taps leave it open; it
        // closes only when the caller stops calling ListDialog.
        val c = composer.startRestartGroup(-129381523)
        val content: @Composable () -> Unit = {
            WindowDialog({}) {
                // A null modifier becomes Modifier, and the width is the given number of dp.
                Surface((modifier ?: Modifier).width(width.dp), RoundedCornerShape(12.dp), Color(0xFF0A0A0C)) {
                    LazyColumn(Modifier.padding(vertical = 8.dp)) {
                        // Each row is clickable over the full width and hands the item itself, not
                        // its label, to onSelect.
                        items(items) { item ->
                            Text(
                                itemLabel(item), color = TextPrimary,
                                modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(horizontal = 20.dp, vertical = 14.dp),
                            )
                        }
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(c, 0)
        // StyledTextHandler redoes the call with the same items, width, callback and modifier when
        // the scope restarts.
        c.endRestartGroup()?.updateScope(StyledTextHandler(items, width, onSelect, modifier, changed) as (Composer, Int) -> Unit)
    }
}
