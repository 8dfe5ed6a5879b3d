package runtime

/** androidx.compose.runtime.MutableIntState under another name. */
typealias CounterState = androidx.compose.runtime.MutableIntState
