package app.theme

import androidx.compose.ui.unit.dp

/** Vertical padding of the two-pane screens on a wide (TV) display. */
val WideScreenVerticalPadding = 40.dp
