package s1

/** androidx.compose.ui.input.pointer.PointerInputChange under another name. */
typealias q_2 = androidx.compose.ui.input.pointer.PointerInputChange
