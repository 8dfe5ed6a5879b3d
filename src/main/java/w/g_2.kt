package w

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** androidx.compose.foundation.lazy.LazyListScope (the LazyListIntervalContent the lists fill). */
typealias g_2 = LazyListScope

/** LazyListScope.items(count, key, contentType, itemContent) with the app's index lambdas. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.m(count: Int, key: ((Any?) -> Any?)?, contentType: (Any?) -> Any?, itemContent: Any) =
    items(count, key?.let { k -> { index: Int -> k(index)!! } }, { index -> contentType(index) },
        itemContent as @Composable LazyItemScope.(Int) -> Unit)
