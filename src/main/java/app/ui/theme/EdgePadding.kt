/*
 * A 24 dp edge padding, the same size as AppDimens.screenPadding.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

val EdgePadding = 24.dp
