package app.login

/** The login screen state as the keypad handler names it. */
typealias LoginState = LoginUiState
