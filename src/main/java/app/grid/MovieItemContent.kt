/*
 * Lays out one grid cell of the open category as a StoreCard, with its click wrapped by
 * StoreClickHandler.
 */
package app.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import app.cards.StoreCard
import app.model.StoreClickHandler
import com.melrelin.app.core.data.StoreItem

/**
 * Grid item of the open category: the card of title `index` of [movies]; on TV the first one takes
 * [focusRequester]. Unavailable titles only show the toast.
 */
class MovieItemContent(val movies: List<Any?>, val isTv: Boolean, val focusRequester: FocusRequester, val onClick: (Any?) -> Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index must be an Int within movies and the entry a StoreItem; anything else fails
        // the cast.
        val item = movies[index as Int] as StoreItem
        // The click handler is remembered per onClick and context. Off TV the card is compact, and
        // only on TV does the cell at index 0 take the focus requester.
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            val open = remember(onClick, context) { StoreClickHandler({ onClick(it) }, context, 1) }
            StoreCard(item, !isTv, focusRequester = focusRequester.takeIf { isTv && index == 0 }, onClick = open)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
