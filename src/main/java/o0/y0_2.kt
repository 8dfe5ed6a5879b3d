package o0

typealias y0_2<T> = androidx.compose.runtime.MutableState<T>

/** MutableState.value's setter, called by its JVM name. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}

