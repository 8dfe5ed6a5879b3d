package y1

/** androidx.compose.ui.layout.LayoutCoordinates under another name. */
typealias y0_2 = androidx.compose.ui.layout.LayoutCoordinates
