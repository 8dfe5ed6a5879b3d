package a1

/** androidx.compose.ui.Modifier. */
typealias s_2 = androidx.compose.ui.Modifier
