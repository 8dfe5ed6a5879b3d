package f1

import androidx.compose.ui.focus.FocusState

/** androidx.compose.ui.focus.FocusState. */
typealias u_2 = FocusState

/** isFocused. */
fun FocusState.b(): Boolean = isFocused

/** hasFocus. */
fun FocusState.a(): Boolean = hasFocus
