/*
 * Adds one lazy-grid item with an optional span lambda and no key or content type. Its content
 * comes from an untyped composable lambda.
 */
package w

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Statics of compose foundation's lazy grid (R8 holder). */
object o_2 {
    /** LazyGridScope.item(key = null, span, contentType = null, content). */
    @Suppress("UNCHECKED_CAST")
    fun n(scope: LazyGridScope, span: Any?, content: Any) {
        // The content must be a ComposableLambda; anything else fails here with
        // ClassCastException.
        val body = content as ComposableLambda
        // A null span leaves the grid's default span in force. The body runs with the item scope
        // and the current composer.
        scope.item(span = span as (LazyGridItemSpanScope.() -> GridItemSpan)?) { body.invoke(this, currentComposer, 0) }
    }
}
