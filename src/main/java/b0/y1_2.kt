@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b0

/** foundation's LegacyTextFieldState (internal) under another name. */
internal typealias y1_2 = androidx.compose.foundation.text.LegacyTextFieldState
