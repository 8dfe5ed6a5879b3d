/*
 * Passes motion preferences down the composition; with no provider, readers get unreduced motion,
 * so auto-play is allowed.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** Motion preferences: reduced when the setting asks for it or the system turns animations off. */
class MotionPrefs(val reduceMotion: Boolean) {
    fun allowAutoPlay(): Boolean = !reduceMotion
}

val LocalMotionPrefs = staticCompositionLocalOf { MotionPrefs(false) }
