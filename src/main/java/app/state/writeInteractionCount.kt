/*
 * Writes value into the given MutableIntState, so readers of its intValue see the change.
 */
package app.state

fun writeInteractionCount(value: Int, counter: androidx.compose.runtime.MutableIntState) {
    counter.intValue = value
}
