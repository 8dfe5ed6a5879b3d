package o0

/** androidx.compose.runtime.MutableFloatState under another name. */
typealias b1_2 = androidx.compose.runtime.MutableFloatState
