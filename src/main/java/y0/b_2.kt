@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

/** compose runtime's GlobalSnapshot (internal) under another name. */
internal typealias b_2 = androidx.compose.runtime.snapshots.GlobalSnapshot
