package ime

import androidx.compose.ui.platform.PlatformTextInputMethodRequest

/** Stand-in for compose ui's wrapper of a PlatformTextInputMethodRequest (internal in the library). */
class RequestAdapter(val request: PlatformTextInputMethodRequest)
