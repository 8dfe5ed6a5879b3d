/*
 * Static fields holding Compose's centre alignments: vertical, on both axes, and horizontal.
 */
package a1

import androidx.compose.ui.Alignment

/** androidx.compose.ui.Alignment.Companion. */
object b_2 {
    @JvmField val t: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val n: Alignment = Alignment.Center
    @JvmField val v: Alignment.Horizontal = Alignment.CenterHorizontally
}
