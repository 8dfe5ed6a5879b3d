/*
 * An error UI state that carries only a message string.
 */
package app.player3

internal data class ErrorState(val message: String) : PlayerViewModel.UiState {
    override fun toString(): String = "Error(message=$message)"
}
