package h1

import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color boxed from its packed value. */
typealias x_2 = Color

/**
 * Reads the signed Long bits as the unsigned packed value that Color expects.
 */
fun x_2(packed: Long): Color = Color(packed.toULong())
