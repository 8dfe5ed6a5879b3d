package app.home

import androidx.compose.runtime.MutableIntState
import com.melrelin.app.core.data.StoreItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Moves [index] to the next entry every seven seconds, wrapping around at the end of [items]. */
internal fun carouselAutoScroll(
    items: List<StoreItem>,
    index: MutableIntState,
): suspend CoroutineScope.() -> Unit = {
    while (true) {
        // Cancelling the launching scope ends this loop; otherwise it runs as long as the scope
        // lives.
        delay(7_000)
        // items must be non-empty; with five items, index 4 wraps to 0.
        index.intValue = (index.intValue + 1) % items.size
    }
}

/** Moves [index] once to the next entry after six seconds. */
internal fun carouselAdvanceOnce(
    items: List<StoreItem>,
    index: MutableIntState,
): suspend CoroutineScope.() -> Unit = {
    delay(6_000)
    index.intValue = (index.intValue + 1) % items.size
}
