package x

typealias j_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
