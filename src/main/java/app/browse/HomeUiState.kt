package app.browse

/**
 * The detail screen's state (HomeViewModel): Initial until the title is loaded, then MovieLoaded,
 * SeriesLoadedState or DetailError.
 */
sealed interface HomeUiState {
    /** Nothing loaded yet. */
    data object Initial : HomeUiState
}
