/*
 * Draws loading placeholders by running a composable lambda directly against the caller's
 * Composer, without a restart group of its own.
 */
package app.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Placeholders shown while the storefront's categories load. */
object PlaceholderCards {
    /** A blank category tile in compiled form; taller on TV ([isTv]). */
    @Suppress("UNUSED_PARAMETER")
    fun placeholderCard(isTv: Boolean, rounded: Boolean, composer: Composer, changed: Int) {
        // Height depends only on isTv: 120 dp on TV, else 96 dp. rounded switches the corners
        // between 12 dp and square, and the fill colour is fixed.
        val content: @Composable () -> Unit = {
            Box(
                Modifier.fillMaxWidth().height(if (isTv) 120.dp else 96.dp)
                    .background(Color(0x14FFFFFF), RoundedCornerShape(if (rounded) 12.dp else 0.dp)),
            )
        }
        // The lambda runs with changed = 0; the caller's changed is not used.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
