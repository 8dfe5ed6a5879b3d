/*
 * Each Color's packed value is stored as a Long; Color(x.toULong()) turns it back into the same
 * colour.
 */
package app.animation

import androidx.compose.ui.graphics.Color

/** Packed colours of the focus glow and the loading shimmer. */
object Palette {
    val glow: Long = Color(0x660A84FF).value.toLong()
    val shimmerEdge: Long = Color(0xFF15171C).value.toLong()
    val shimmerCenter: Long = Color(0xFF2A2D35).value.toLong()
}
