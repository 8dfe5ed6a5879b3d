package h2

import androidx.compose.ui.focus.FocusState

/** androidx.compose.ui.focus.FocusState (its FocusStateImpl). */
typealias e0_2 = FocusState

/** isFocused. */
fun FocusState.d(): Boolean = isFocused
