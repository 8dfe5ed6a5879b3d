package x

/** androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope. */
typealias r_2 = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
