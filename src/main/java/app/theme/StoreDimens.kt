/*
 * The TV padding is three times the compact padding horizontally (48 vs 16 dp) and twice it
 * vertically (24 vs 12 dp).
 */
package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The storefront's sizes. */
object StoreDimens {
    val railSpacing = 12.dp
    val cardRadius = 16.dp
    val buttonRadius = 12.dp
    val tvPadding = PaddingValues(horizontal = 48.dp, vertical = 24.dp)
    val compactPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
}
