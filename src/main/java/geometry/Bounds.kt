package geometry

/** androidx.compose.ui.geometry.Rect under another name. */
typealias Bounds = androidx.compose.ui.geometry.Rect
