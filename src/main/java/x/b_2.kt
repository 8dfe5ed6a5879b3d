package x

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** GridItemSpan.box-impl: the boxed GridItemSpan value, which Kotlin keeps boxed by itself. */
fun b_2(span: GridItemSpan): GridItemSpan = span
