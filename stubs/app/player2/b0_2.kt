@file:Suppress("DEPRECATION")

package app.player2

import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

/**
 * Stand-in for compose ui-text's TextInputService (its platform service and current session are
 * private in the library): a = platformTextInputService, b = _currentInputSession.
 */
class b0_2(val a: PlatformTextInputService) : TextInputService(a) {
    val b = AtomicReference<TextInputSession?>(null)
}
