/*
 * A corner radius in dp, equal to StreamDimens.posterCorner.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

val CornerRadius = 12.dp
