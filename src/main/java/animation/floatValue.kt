package animation

import androidx.compose.runtime.FloatState

/** FloatState.floatValue read in its getter form. */
fun FloatState.floatValue(): Float = floatValue
