package foundation

/** androidx.compose.foundation.MutatePriority under another name. */
typealias MutationPriority = androidx.compose.foundation.MutatePriority
