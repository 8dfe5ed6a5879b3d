package x

/** androidx.compose.foundation.lazy.grid.LazyGridState. */
typealias t = androidx.compose.foundation.lazy.grid.LazyGridState
