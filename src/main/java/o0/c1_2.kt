package o0

import androidx.compose.runtime.MutableIntState

/** androidx.compose.runtime.MutableIntState. */
typealias c1_2 = MutableIntState

/** MutableIntState.intValue. */
fun MutableIntState.k(): Int = intValue
