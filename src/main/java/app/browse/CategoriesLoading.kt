package app.browse

/** Categories are being fetched. */
data object CategoriesLoading : CategoriesState
