/*
 * A single corner radius in dp, kept as a top-level value.
 */
package app.theme

import androidx.compose.ui.unit.dp

val CardCornerRadius = 12.dp
