package o0

import androidx.compose.runtime.FloatState

/** FloatState.floatValue read in its getter form. */
fun FloatState.k(): Float = floatValue
