/*
 * Holds the login screen's state in one MutableStateFlow and turns field edits and the login
 * action into copies of it. Each edit clears any shown error. Login checks the fields locally,
 * turns loading on, then runs a LoginAttempt in viewModelScope, which writes the outcome back into
 * the same flow.
 */
package app.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import com.melrelin.app.R
import com.melrelin.app.core.data.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel(
    application: Application,
) : AndroidViewModel(application) {

     val authRepository: AuthRepository =
        ServiceLocator.authRepository(application)

     /**
      * This is public and mutable because LoginAttempt updates it directly. The state property is
      * a read-only view of the same flow.
      */
     val uiState =
        MutableStateFlow(
            LoginUiState(
                username = "",
                password = "",
                loading = false,
                error = null,
                success = false,
            ),
        )

    val state =
        uiState.asStateFlow()

    fun setUsername(value: String) {
        uiState.update {
            it.copy(
                username = value.trim(),
                error = null,
            )
        }
    }

    fun setPassword(value: String) {
        uiState.update {
            it.copy(
                password = value,
                error = null,
            )
        }
    }

    fun login() {
        val current = uiState.value
        // Whitespace-only fields count as blank. They set the error message but leave loading off
        // and start no request.
        if (current.username.isBlank() || current.password.isBlank()) {
            uiState.update {
                it.copy(
                    error = getApplication<Application>().getString(
                        R.string.error_enter_credentials,
                    ),
                )
            }
            return
        }

        uiState.update {
            it.copy(
                loading = true,
                error = null,
            )
        }
        viewModelScope.launch {
            LoginAttempt(this@LoginViewModel, current).run()
        }
    }
}
