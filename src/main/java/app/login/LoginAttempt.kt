/*
 * Sends one login request using the username and password from a LoginUiState snapshot, then
 * writes the outcome back into the view model's shared uiState flow. LoginViewModel.login creates
 * it after setting loading to true and calls run inside viewModelScope. Every result branch sets
 * loading back to false. Success only raises the success flag, and each failure stores a localized
 * message from the application's string resources.
 */
package app.login

import android.app.Application
import com.melrelin.app.R
import com.melrelin.app.core.data.LoginResult
import kotlinx.coroutines.flow.update

class LoginAttempt(private val viewModel: LoginViewModel, private val state: LoginUiState) {

    suspend fun run() {
        // Only username and password are read from the snapshot. Its loading and error fields are
        // out of date by this point.
        when (
            val result = viewModel.authRepository.login(
                state.username,
                state.password,
            )
        ) {
            is LoginResult.Success ->
                viewModel.uiState.update {
                    // Each update copies the latest flow value, not the snapshot, so text typed
                    // while the request was running is kept.
                    it.copy(
                        loading = false,
                        success = true,
                    )
                }
            LoginResult.InvalidCredentials ->
                viewModel.uiState.update {
                    it.copy(
                        loading = false,
                        error = viewModel.getApplication<Application>().getString(
                            R.string.error_invalid_credentials,
                        ),
                    )
                }
            is LoginResult.AccountInactive ->
                viewModel.uiState.update {
                    it.copy(
                        loading = false,
                        error = viewModel.getApplication<Application>().getString(
                            R.string.error_account_inactive,
                        ),
                    )
                }
            LoginResult.RateLimited ->
                viewModel.uiState.update {
                    it.copy(
                        loading = false,
                        error = viewModel.getApplication<Application>().getString(
                            R.string.error_too_many_attempts,
                        ),
                    )
                }
            is LoginResult.Network ->
                viewModel.uiState.update {
                    it.copy(
                        loading = false,
                        error = viewModel.getApplication<Application>().getString(
                            R.string.error_no_connection,
                        ),
                    )
                }
        }
    }
}
