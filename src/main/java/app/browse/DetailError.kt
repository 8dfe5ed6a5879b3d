/*
 * Failure state of the detail screen, holding a message string.
 */
package app.browse

data class DetailError(
    val message: String
) : HomeUiState {
    /**
     * Prints as "Error(message=...)" rather than using the class name.
     */
    override fun toString(): String = "Error(message=$message)"
}
