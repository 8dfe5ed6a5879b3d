package t2

import androidx.compose.ui.unit.Dp

/** androidx.compose.ui.unit.Dp. */
typealias e_2 = Dp

/** The Dp's value. */
val Dp.j: Float get() = value
