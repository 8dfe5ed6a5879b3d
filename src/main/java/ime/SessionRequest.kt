package ime

/** androidx.compose.ui.platform.PlatformTextInputMethodRequest under another name. */
typealias SessionRequest = androidx.compose.ui.platform.PlatformTextInputMethodRequest
