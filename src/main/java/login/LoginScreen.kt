/*
 * Two entry points for the login screen. One runs the composable with an explicit composer. The
 * other mirrors the login view model's state flow into a MutableState, calls the logged-in
 * callback once success turns true, and lays out the content with a size chosen for TV or phone.
 */
package login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.login.LoginContent
import app.login.LoginViewModel
import app.theme.LocalIsTv

/**
 * Compiled form called by the navigation graph with an explicit composer; a null modifier or view
 * model takes the default.
 */
fun LoginScreen(onLoggedIn: () -> Any?, modifier: Modifier?, loginViewModel: LoginViewModel?, composer: Composer, changed: Int) {
    // Drops the callback's result and resolves a missing view model through viewModel() inside
    // composition.
    val content: @Composable () -> Unit = {
        LoginScreen({ onLoggedIn() }, modifier ?: Modifier, loginViewModel ?: viewModel())
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Collects the view model's state into the MutableState that LoginContent reads, and calls
 * onLoggedIn once the login succeeds.
 */
@Composable
fun LoginScreen(onLoggedIn: () -> Unit, modifier: Modifier = Modifier, loginViewModel: LoginViewModel = viewModel()) {
    val isTv = LocalIsTv.current
    // Seeded with the flow's current value so the first frame shows real state; a new state is
    // created when the view model changes.
    val uiState = remember(loginViewModel) { mutableStateOf(loginViewModel.state.value) }
    LaunchedEffect(loginViewModel) {
        // Collection runs until the view model changes or the screen leaves composition, at which
        // point it is cancelled.
        loginViewModel.state.collect { uiState.value = it }
    }
    val success = uiState.value.success
    // Keyed on success, so onLoggedIn runs when success changes to true rather than on every
    // recomposition.
    LaunchedEffect(success) {
        if (success) onLoggedIn()
    }
    // Fills the screen on a fixed dark background; the constraints scope is passed on to
    // LoginContent.
    BoxWithConstraints(modifier.fillMaxSize().background(Color(0xFF0A0A0C))) {
        // TV gets 48.dp and other devices 24.dp. LoginContent returns a function, which is applied
        // to the BoxWithConstraints scope.
        LoginContent(isTv, if (isTv) 48.dp else 24.dp, loginViewModel, uiState)(this)
    }
}
