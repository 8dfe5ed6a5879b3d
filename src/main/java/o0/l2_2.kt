package o0

typealias l2_2<T> = androidx.compose.runtime.State<T>
