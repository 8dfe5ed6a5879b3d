/*
 * Density-independent sizes, which the display density scales when layout runs.
 */
package app.theme

import androidx.compose.ui.unit.dp

/** Spacing shared by the screens. */
object AppDimens {
    val screenPadding = 24.dp
}
