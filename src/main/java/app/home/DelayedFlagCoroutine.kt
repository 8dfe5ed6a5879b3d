/*
 * Returns coroutine bodies for launching from composition. One sets a flag after a delay based on
 * position, so position 12 waits 8 × 60 = 480 ms. The other moves a pager to a page.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Sets [reveal] after 60 ms per [position], counting at most eight positions. */
internal fun delayedFlagCoroutine(
    position: Int,
    reveal: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    delay((if (position > 8) 8 else position) * 60L)
    reveal.value = true
}

/**
 * scrollToPage jumps straight to the page without an animated scroll.
 */
internal fun pageScrollCoroutine(
    pagerState: PagerState,
    page: Int,
): suspend CoroutineScope.() -> Unit = {
    pagerState.scrollToPage(page)
}
