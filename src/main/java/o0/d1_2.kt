package o0

import androidx.compose.runtime.MutableLongState

/** androidx.compose.runtime.MutableLongState. */
typealias d1_2 = MutableLongState
