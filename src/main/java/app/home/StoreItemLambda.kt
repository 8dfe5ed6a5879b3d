package app.home

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.IntOffset
import app.cards.StoreCard
import com.melrelin.app.core.data.StoreItem

/** Row content whose cards animate in, out and into their new places when the list changes. */
internal fun storeItemLambda(
    items: List<StoreItem>,
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
    onRemove: (StoreItem) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val removeItem = remember(onRemove, item) { { _: Boolean -> onRemove(item) } }
    StoreCard(
        item = item,
        compact = compact,
        modifier = Modifier.animateItem(
            fadeInSpec = spring(stiffness = Spring.StiffnessMediumLow),
            placementSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset.VisibilityThreshold,
            ),
            fadeOutSpec = spring(stiffness = Spring.StiffnessMediumLow),
        ),
        onClick = onSelect,
        onRemove = removeItem,
    )
}

/** Grid content; in compact mode the first card takes the initial focus. */
internal fun storeGridItemLambda(
    items: List<StoreItem>,
    compact: Boolean,
    focusRequester: FocusRequester,
    onSelect: (StoreItem) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    StoreCard(
        item = item,
        compact = compact,
        modifier = Modifier.fillMaxWidth(),
        focusRequester = if (compact && index == 0) focusRequester else null,
        onClick = onSelect,
    )
}
