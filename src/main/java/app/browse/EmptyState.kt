package app.browse

/** The category has no titles. */
data object EmptyState : ContentState
