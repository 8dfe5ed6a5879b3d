package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The expanded (TV or large screen) layout. */
val LocalExpanded = staticCompositionLocalOf { false }
