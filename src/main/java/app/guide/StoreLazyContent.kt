/*
 * Fills a lazy list with the guide's store page: a title, a banner for the hero stream, an
 * optional ruler, then one item per list entry. The class turns its captured values into the
 * extension's parameters. It also swaps a null hero source for ChannelSource.Unavailable and casts
 * the untyped guide state. The private items helper then builds a key for each index through
 * KeyedFunction.
 */
package app.guide

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.model.KeyedFunction
import com.melrelin.app.core.data.LiveStream

internal fun LazyListScope.StoreLazyContent(
    onRetry: Boolean,
    categories: List<Any>,
    hero: LiveStream,
    onTrack: ChannelSource,
    highlightedIndex: Int?,
    onPicker: (Int) -> Unit,
    warmPool: MutableLongState,
    viewModel: GuideViewModel,
    pagerState: MutableState<GuideUiState>,
    initialPage: MutableIntState,
) {
    item(key = "title") {
        StoreTitle(isCompact = onRetry)
    }
    item(key = "banner") {
        StoreBanner(hero, onTrack, onRetry, highlightedIndex, onPicker, warmPool)
    }
    // The same flag that sets the title's isCompact also decides whether the ruler row exists and
    // goes on to the banner and each item. The class passes isTv here.
    if (onRetry) {
        item(key = "ruler") {
            StoreRuler(warmPool)
        }
    }
    // Each entry's key comes from KeyedFunction(6) applied to its index and value, and Compose
    // needs every key in the list to be unique. So these keys must not repeat each other or clash
    // with "title", "banner" or "ruler".
    items(
        categories,
        key = KeyedFunction(6),
    ) { category ->
        StoreItemContent(
            item = category,
            onRetry = onRetry,
            viewModel = viewModel,
            onPicker = onPicker,
            footer = pagerState,
            warmPool = warmPool,
            initialPage = initialPage,
        )
    }
}

/** [items] keyed by a [KeyedFunction] of each item's index and value. */
private fun <T> LazyListScope.items(
    items: List<T>,
    key: KeyedFunction,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) = items(items.size, key = { index -> key(index, items[index]) }) { index -> itemContent(items[index]) }

/**
 * The guide list's content as FavoritesContentLambda builds it: hands its captured values on to
 * [StoreLazyContent] for the lazy column it fills.
 */
class StoreLazyContent(
    val isTv: Boolean,
    val channels: List<LiveStream>,
    val hero: LiveStream,
    val heroSource: ChannelSource?,
    val heroStreamId: Int?,
    val onSelect: (Any?) -> Any?,
    val clock: MutableLongState,
    val viewModel: GuideViewModel,
    val guideState: MutableState<*>,
    val position: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // guideState must hold a GuideUiState: the cast is unchecked, so a mismatch only shows up
        // where a value is read. onSelect is wrapped so its return value is dropped.
        @Suppress("UNCHECKED_CAST")
        scope.StoreLazyContent(
            isTv, channels, hero, heroSource ?: ChannelSource.Unavailable, heroStreamId, { onSelect(it) },
            clock, viewModel, guideState as MutableState<GuideUiState>, position,
        )
    }
}
