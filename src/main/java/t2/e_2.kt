package t2

import androidx.compose.ui.unit.Dp

/** The Dp's value. */
val Dp.j: Float get() = value
