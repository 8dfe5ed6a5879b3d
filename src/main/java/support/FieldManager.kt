package support

/** androidx.compose.ui.text.input.EditProcessor under another name. */
typealias FieldManager = androidx.compose.ui.text.input.EditProcessor
