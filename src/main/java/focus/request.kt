package focus

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus() under another name. */
fun FocusRequester.request() = requestFocus()
