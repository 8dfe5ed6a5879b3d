/*
 * Writes a Boolean into a star-typed MutableState through an unchecked cast.
 */
package app.state

@Suppress("UNCHECKED_CAST")
fun writeVisible(state: androidx.compose.runtime.MutableState<*>, value: Boolean) {
    (state as androidx.compose.runtime.MutableState<Boolean>).value = value
}
