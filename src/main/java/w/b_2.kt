package w

/** androidx.compose.foundation.lazy.LazyItemScope. */
typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
