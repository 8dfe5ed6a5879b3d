package runtime

/** androidx.compose.runtime.MutableState under another name. */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
