package s1

/** androidx.compose.ui.input.pointer.PointerInputScope under another name. */
typealias b0_2 = androidx.compose.ui.input.pointer.PointerInputScope
