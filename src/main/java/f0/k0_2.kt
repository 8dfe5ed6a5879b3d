@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f0

/** foundation's TextFieldSelectionManager (internal) under another name. */
internal typealias k0_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager
