/*
 * Starts the startup work as soon as the view model is built, inside viewModelScope, so clearing
 * the view model cancels it. Observers read startDestination and wait while it is still null.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.graphics.ActionCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The splash's view model: loads the saved session once and picks the start route ("home" with a
 * session, else "login"); the work is ActionCoroutine's startup branch.
 */
class StartupViewModel(
    application: Application,
) : AndroidViewModel(application) {

    /** null until the startup work has chosen a route. */
    val startDestination = MutableStateFlow<String?>(null)

    /**
     * Gives the startup work, which receives this view model rather than a context, access to the
     * Application.
     */
    fun application(): Application = getApplication()

    init {
        viewModelScope.launch {
            ActionCoroutine(this@StartupViewModel).invoke(null)
        }
    }
}
