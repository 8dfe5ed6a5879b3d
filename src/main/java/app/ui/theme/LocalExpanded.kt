package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the expanded (TV) layout is used; set by the theme root. */
val LocalExpanded = staticCompositionLocalOf { false }
