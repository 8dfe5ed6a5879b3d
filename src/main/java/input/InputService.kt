package input

/** androidx.compose.ui.text.input.TextInputService under another name. */
typealias InputService = androidx.compose.ui.text.input.TextInputService
