package h2

import androidx.compose.ui.focus.FocusState

/** isFocused. */
fun FocusState.d(): Boolean = isFocused
