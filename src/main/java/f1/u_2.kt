package f1

import androidx.compose.ui.focus.FocusState

/** isFocused. */
fun FocusState.b(): Boolean = isFocused

/** hasFocus. */
fun FocusState.a(): Boolean = hasFocus
