package q

/** androidx.compose.foundation.MutatePriority under another name. */
typealias t0_2 = androidx.compose.foundation.MutatePriority
