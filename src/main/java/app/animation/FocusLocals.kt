/*
 * Being static, a changed value recomposes everything under its provider, not only the code that
 * reads it.
 */
package app.animation

import androidx.compose.runtime.staticCompositionLocalOf

/** CompositionLocals of the focus decoration; [suppressGlow] true leaves the glow out. */
object FocusLocals {
    val suppressGlow = staticCompositionLocalOf { false }
}
