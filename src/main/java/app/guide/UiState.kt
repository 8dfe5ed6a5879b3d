package app.guide

/** Status of the guide's channel list: [guide.EmptyMarker] while loading, [ErrorState] or [LoadedState]. */
interface UiState
