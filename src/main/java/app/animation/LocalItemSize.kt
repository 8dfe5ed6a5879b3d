/*
 * Static CompositionLocal of ItemSize; it reads NORMAL where no ancestor provides one.
 */
package app.animation

import androidx.compose.runtime.staticCompositionLocalOf

val LocalItemSize = staticCompositionLocalOf { ItemSize.NORMAL }
