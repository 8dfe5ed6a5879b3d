/*
 * Supplies column arrangements: the top arrangement as a plain static field, and dp-spaced
 * arrangements built from either a Float or an Int number of dp.
 */
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** androidx.compose.foundation.layout.Arrangement. */
object i_2 {
    @JvmField val a: Arrangement.Vertical = Arrangement.Top

    /** spacedBy(space) in dp. */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** spacedBy(space) in dp, for a whole number of dp. */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
