package app.player3

/** The state of a stream being played, as the controls' auto-hide reads it. */
typealias UiState = ScreenConfig
