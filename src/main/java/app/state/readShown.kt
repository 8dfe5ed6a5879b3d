/*
 * Reads a Compose State's value as a Boolean; any other value type throws ClassCastException.
 */
package app.state

fun readShown(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean
