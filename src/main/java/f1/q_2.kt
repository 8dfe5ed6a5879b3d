package f1

typealias q_2 = androidx.compose.ui.focus.FocusRequester
