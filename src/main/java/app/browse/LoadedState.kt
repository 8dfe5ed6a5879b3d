package app.browse

data class LoadedState(val categories: List<CategoryCard>) : CategoriesState {
    /**
     * The printed form uses the short name Loaded and lists every card.
     */
    override fun toString(): String = "Loaded(categories=$categories)"
}
