package app.player2

/** androidx.compose.ui.text.input.TextInputSession. */
typealias e0_2 = androidx.compose.ui.text.input.TextInputSession
