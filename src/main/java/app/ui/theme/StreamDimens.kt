/*
 * Search-screen sizes in dp, with wider horizontal than vertical screen padding.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

/** Spacing and corners of the search screens. */
object StreamDimens {
    val screenPaddingHorizontal = 48.dp
    val screenPaddingVertical = 32.dp
    val posterCorner = 12.dp
}
