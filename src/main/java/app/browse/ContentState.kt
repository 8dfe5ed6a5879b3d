package app.browse

/** One category rail: loading, loaded (LoadedState2), empty (EmptyState) or failed (Error). */
sealed interface ContentState
