/*
 * Writes a MutableState's value, which notifies snapshot readers.
 */
package o0

/** MutableState.value's setter, called by its JVM name. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}

