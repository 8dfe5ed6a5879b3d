/*
 * Adapts Any?-typed index key and content-type lambdas and an untyped composable body to
 * LazyListScope.items, so each row invokes the body with its index.
 */
package w

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** LazyListScope.items(count, key, contentType, itemContent) with the app's index lambdas. */
fun LazyListScope.m(count: Int, key: ((Any?) -> Any?)?, contentType: (Any?) -> Any?, itemContent: Any) {
    val body = itemContent as ComposableLambda
    // The key result is forced non-null, so a key lambda that returns null throws for that row.
    items(count, key?.let { k -> { index: Int -> k(index)!! } }, { index -> contentType(index) }) { index ->
        body.invoke(this, index, currentComposer, 0)
    }
}
