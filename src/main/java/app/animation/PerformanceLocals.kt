/*
 * Static local: changing the provided level recomposes the entire subtree under its provider.
 */
package app.animation

import androidx.compose.runtime.staticCompositionLocalOf

/** CompositionLocals of the device's performance; [level] defaults to HIGH. */
object PerformanceLocals {
    val level = staticCompositionLocalOf { PerformanceLevel.HIGH }
}
