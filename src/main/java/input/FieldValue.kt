package input

/** androidx.compose.ui.text.input.TextFieldValue under another name. */
typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
