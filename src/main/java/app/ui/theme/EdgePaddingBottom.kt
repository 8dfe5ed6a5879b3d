/*
 * A 32 dp bottom edge padding, equal to StreamDimens.screenPaddingVertical.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

val EdgePaddingBottom = 32.dp
