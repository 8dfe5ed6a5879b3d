/*
 * Shows the splash: a centred brand logo stays up until StartupViewModel publishes a start
 * destination, which is then passed to onNavigate. The compiled entry builds a composable lambda
 * and invokes it through its (Composer, Int) form with the caller's composer.
 */
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.brand.BrandLogo
import viewmodel.StartupViewModel

/** The splash in compiled form, as the "splash" route calls it. */
fun ConfirmationScreen(onNavigate: (Any?) -> Any?, startupViewModel: StartupViewModel?, composer: Composer, changed: Int) {
    // A null startupViewModel falls back to viewModel(), the instance from the current
    // ViewModelStoreOwner.
    val content: @Composable () -> Unit = { SplashContent(onNavigate, startupViewModel ?: viewModel()) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** The brand on the splash until the start work picks the route, which [onNavigate] then opens. */
@Composable
fun SplashContent(onNavigate: (Any?) -> Any?, startupViewModel: StartupViewModel) {
    val destination by startupViewModel.startDestination.collectAsState()
    // Keyed on destination, so the effect restarts only when the destination changes. A null
    // destination does nothing, so navigation waits until a route exists.
    LaunchedEffect(destination) {
        destination?.let { onNavigate(it) }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        BrandLogo()
    }
}
