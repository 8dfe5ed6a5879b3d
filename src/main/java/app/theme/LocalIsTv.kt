package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** True on a television: no touchscreen and a leanback signal. */
val LocalIsTv = staticCompositionLocalOf { false }
