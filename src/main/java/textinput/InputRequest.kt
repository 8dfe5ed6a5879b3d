package textinput

/** androidx.compose.ui.platform.PlatformTextInputMethodRequest under another name. */
typealias InputRequest = androidx.compose.ui.platform.PlatformTextInputMethodRequest
