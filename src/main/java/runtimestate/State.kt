package runtimestate

typealias State = androidx.compose.runtime.State<Any?>
