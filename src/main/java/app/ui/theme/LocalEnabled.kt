package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the roomy (large-screen) sizes are on; set by the theme root. */
val LocalEnabled = staticCompositionLocalOf { false }
