package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** Screen-edge padding for a display without touch (TV overscan). */
val LocalEnabled = staticCompositionLocalOf { false }
