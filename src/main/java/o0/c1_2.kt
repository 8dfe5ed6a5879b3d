/*
 * Reads a MutableIntState's value as an unboxed Int, as a snapshot read.
 */
package o0

import androidx.compose.runtime.MutableIntState

fun MutableIntState.k(): Int = intValue
