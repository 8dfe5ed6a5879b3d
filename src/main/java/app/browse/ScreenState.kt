package app.browse

/** The detail screen's state, as the series state names it. */
typealias ScreenState = HomeUiState
