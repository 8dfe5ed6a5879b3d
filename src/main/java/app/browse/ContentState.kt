package app.browse

/** One category rail: loading, loaded (RailLoaded), empty (EmptyState) or failed (Error). */
sealed interface ContentState
