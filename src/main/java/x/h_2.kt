package x

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/** androidx.compose.foundation.lazy.grid.LazyGridScope (its LazyGridIntervalContent). */
typealias h_2 = LazyGridScope

/** items(count, key, span = null, contentType, itemContent). */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.m(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, null, contentType, itemContent as @Composable LazyGridItemScope.(Int) -> Unit)
