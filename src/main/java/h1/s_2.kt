package h1

/** androidx.compose.ui.graphics.SolidColor (a Brush). */
typealias s_2 = androidx.compose.ui.graphics.SolidColor
