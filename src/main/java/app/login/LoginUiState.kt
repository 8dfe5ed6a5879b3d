/*
 * Immutable snapshot of the login screen, replaced wholesale through copy.
 */
package app.login

data class LoginUiState(
    val username: String,
    val password: String,
    val loading: Boolean,
    val error: String?,
    val success: Boolean,
)
