package g1

/** androidx.compose.ui.geometry.Offset under another name (built from its packed value). */
typealias c_2 = androidx.compose.ui.geometry.Offset
