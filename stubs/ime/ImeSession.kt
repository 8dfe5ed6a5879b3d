package ime

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.platform.PlatformTextInputMethodRequest

/**
 * Stand-in for compose ui's text-input method session (internal in the library): hands the
 * request's input connection on.
 */
class ImeSession(val view: View, val adapter: RequestAdapter, val manager: Any?) : PlatformTextInputMethodRequest {
    override fun createInputConnection(outAttributes: EditorInfo): InputConnection =
        adapter.request.createInputConnection(outAttributes)
}
