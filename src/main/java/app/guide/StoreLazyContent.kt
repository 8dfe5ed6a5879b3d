package app.guide

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.model.KeyedFunction
import com.melrelin.app.core.data.LiveStream
import o0.c1_2
import o0.d1_2

/**
 * Item order is fixed: title, banner, ruler (only when onRetry), then one item per category.
 */
internal fun LazyListScope.StoreLazyContent(
    onRetry: Boolean,
    categories: List<Any>,
    hero: LiveStream,
    onTrack: ChannelSource,
    highlightedIndex: Int?,
    onPicker: (Int) -> Unit,
    warmPool: d1_2,
    viewModel: GuideViewModel,
    pagerState: MutableState<Boolean>,
    initialPage: c1_2,
) {
    // Keys must stay unique across the whole list, including the keys produced for categories,
    // because duplicate keys make the lazy list throw.
    item(key = "title") {
        StoreTitle(isCompact = onRetry)
    }
    item(key = "banner") {
        StoreBanner(hero, onTrack, onRetry, highlightedIndex, onPicker, warmPool)
    }
    if (onRetry) {
        item(key = "ruler") {
            StoreRuler(warmPool)
        }
    }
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
