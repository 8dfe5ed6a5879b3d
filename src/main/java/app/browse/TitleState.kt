package app.browse

/** The detail screen's state, as the movie and error states name it. */
typealias TitleState = HomeUiState
