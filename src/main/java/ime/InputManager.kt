@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ime

/** androidx.compose.ui.text.input.InputMethodManagerImpl (internal in compose ui) under another name. */
internal typealias InputManager = androidx.compose.ui.text.input.InputMethodManagerImpl
