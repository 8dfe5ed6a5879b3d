package app.ui

/** A category tab of the storefront: the category id and its display name. */
data class CategoryTab(val categoryId: String?, val name: String)
