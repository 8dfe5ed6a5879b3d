/*
 * Wraps the quality toggle in a HomeSection as one lazy-list item.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.quality.QualityToggle
import app.rows.HomeSection

internal fun qualityItem(
    compact: Boolean,
    onClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    HomeSection(1) {
        // onClick goes straight to the toggle.
        QualityToggle(compact, onClick)
    }
}
