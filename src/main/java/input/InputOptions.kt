package input

/** androidx.compose.ui.text.input.ImeOptions under another name. */
typealias InputOptions = androidx.compose.ui.text.input.ImeOptions
