package focus

/** androidx.compose.ui.focus.FocusRequester under another name. */
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
