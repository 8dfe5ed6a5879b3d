package pointer

/** androidx.compose.ui.input.pointer.PointerInputScope under another name. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
