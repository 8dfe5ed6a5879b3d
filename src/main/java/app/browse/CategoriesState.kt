package app.browse

/** Categories of the selected store kind: loading, loaded (LoadedState) or failed (ErrorState). */
sealed interface CategoriesState
