package state

/** androidx.compose.runtime.MutableState under another name. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
