/*
 * Logs in through MainActivity on a television configuration with the touchscreen feature switched
 * off, so text can only be entered through the on-screen keypad. For the test named
 * serverDownShowsNoConnection, the rule's setup also points the app at a loopback port with no
 * listener. signIn clicks the button and then pumps the main looper until an expected text shows.
 * The first test walks through empty, wrong, inactive and accepted credentials; the second test
 * covers a refused connection.
 */
package app.login

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

/** Logging in through MainActivity on TV (no touchscreen): the keypad types into the chosen field. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land-television")
class LoginTest {
    @get:Rule
    val rule = AppRule { description ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false)
        // The provider is down: the app is pointed at a loopback port that nothing listens on.
        if (description.methodName == "serverDownShowsNoConnection") {
            // ServerSocket(0) takes a free port from the operating system, and use closes the
            // socket again, so connecting to that port is refused.
            System.setProperty("drop.provider.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        }
    }
    private val compose get() = rule.compose

    /**
     * Each character is typed by clicking the key whose label is that character. onNodeWithText
     * needs a single match, so the click fails if the same text also shows elsewhere on screen.
     */
    private fun type(text: String) = text.forEach { compose.onNodeWithText(it.toString()).performClick() }

    private fun signIn(expect: String) {
        // hasClickAction narrows the match to the button, leaving out any non-clickable text that
        // also reads "Entrar".
        compose.onNode(hasText("Entrar") and hasClickAction()).performClick()
        // The view model's coroutine resumes on the main looper once the answer is in.
        compose.waitUntil(10_000) {
            // Robolectric's paused main looper runs queued tasks only when told to, so each poll
            // runs them before looking for the text.
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(expect).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun logInWithTheKeypad() {
        rule.waitForText("Usuário")
        // Signing in with both fields still empty must give the fill-in message.
        signIn("Informe usuário e senha.")
        // Keys go to the focused field: the username, then the password once it is chosen.
        type("ana")
        // Clicking the field label moves later keys into the password field.
        compose.onNodeWithText("Senha").performClick()
        type("x")
        compose.onNodeWithText("ana").assertExists()
        compose.onNodeWithText("\u2022").assertExists()
        signIn("Usuário ou senha inválidos.")
        // Deletes the one password character typed earlier, so the next keys fill an empty
        // password field.
        compose.onNodeWithContentDescription("Apagar").performClick()
        type("senha-ana")
        // The shipped account is not Active.
        signIn("Sua conta não está ativa.")

        // Once the server marks the account active, the same credentials reach home, which shows
        // "INÍCIO".
        ProviderServer.server.setActive("ana", true)
        signIn("INÍCIO")
        // Login was popped: Back leaves the app instead of returning to it.
        compose.activityRule.scenario.onActivity {
            // isFinishing after a single Back proves that no login destination was left on the
            // back stack.
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun serverDownShowsNoConnection() {
        rule.waitForText("Usuário")
        type("ana")
        compose.onNodeWithText("Senha").performClick()
        type("senha-ana")
        signIn("Sem conexão com o servidor.")
    }
}
