/*
 * Feeds LazyGridScope.items from index lambdas and an untyped composable body, with no span, so
 * each cell invokes the body with its index.
 */
package x

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** items(count, key, span = null, contentType, itemContent) with the app's index lambdas. */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.m(count: Int, key: ((Nothing) -> Any?)?, contentType: (Nothing) -> Any?, itemContent: Any) {
    // The Nothing-typed parameters are recast so they can be called with an Int index; the cast is
    // unchecked.
    val keyOf = key as ((Any?) -> Any?)?
    val typeOf = contentType as (Any?) -> Any?
    val body = itemContent as ComposableLambda
    // Keys are forced non-null, so a key lambda that returns null throws for that cell.
    items(count, keyOf?.let { k -> { index: Int -> k(index)!! } }, null, { index -> typeOf(index) }) { index ->
        body.invoke(this, index, currentComposer, 0)
    }
}
