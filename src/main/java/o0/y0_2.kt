package o0

typealias y0_2<T> = androidx.compose.runtime.MutableState<T>
