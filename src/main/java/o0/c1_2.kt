package o0

import androidx.compose.runtime.MutableIntState

typealias c1_2 = MutableIntState

fun MutableIntState.k(): Int = intValue
