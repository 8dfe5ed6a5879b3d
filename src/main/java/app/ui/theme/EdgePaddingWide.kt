/*
 * A 48 dp wide padding, equal to StreamDimens.screenPaddingHorizontal.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

val EdgePaddingWide = 48.dp
