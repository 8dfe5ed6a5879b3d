package f1

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus() under another name. */
fun FocusRequester.b() = requestFocus()
