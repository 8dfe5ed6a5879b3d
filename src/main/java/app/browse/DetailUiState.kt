package app.browse

/** The loaded series whose episodes the episode click handler plays. */
typealias DetailUiState = SeriesLoadedState
