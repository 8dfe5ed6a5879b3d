package k1

/** androidx.compose.ui.unit.Density under another name. */
typealias b_2 = androidx.compose.ui.unit.Density
