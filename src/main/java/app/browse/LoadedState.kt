/*
 * Carries the loaded categories as a CategoriesState case, printed as Loaded(...).
 */
package app.browse

import com.melrelin.app.core.data.Category

data class LoadedState(val categories: List<Category>) : CategoriesState {
    override fun toString(): String = "Loaded(categories=$categories)"
}
