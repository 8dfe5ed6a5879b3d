/*
 * Carries an error message as a CategoriesState case, printed as Error(...).
 */
package app.browse

data class ErrorState(val message: String) : CategoriesState {
    override fun toString(): String = "Error(message=$message)"
}
