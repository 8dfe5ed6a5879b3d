/*
 * A smaller corner radius of 8 dp, kept as a top-level value.
 */
package app.theme

import androidx.compose.ui.unit.dp

val RadiusSmall = 8.dp
