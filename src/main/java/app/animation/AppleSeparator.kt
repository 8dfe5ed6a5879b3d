/*
 * A top-level colour constant, built once from its 32-bit ARGB literal.
 */
package app.animation

import androidx.compose.ui.graphics.Color

val AppleSeparator = Color(0x1FFFFFFF)
