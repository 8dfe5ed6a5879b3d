package g1

/** androidx.compose.ui.geometry.Rect under another name. */
typealias d_2 = androidx.compose.ui.geometry.Rect
