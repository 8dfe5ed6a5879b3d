/*
 * Checks how the app starts and reacts to the session, through MainActivity. The rule clears the
 * session for the first test and signs an account in for the rest. The logins helper counts the
 * authentication requests the provider server recorded. Tests wait on screen texts for login or
 * home, publish a SessionExpired event, or move through the section bar.
 */
package com.melrelin.app

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.AuthEventBus
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start, session expiry and the section bar, through MainActivity as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @get:Rule
    val rule = AppRule { description ->
        // Every test but the first starts with an Active account already signed in.
        if (description.methodName == "withoutSessionStartsAtLogin") runBlocking { ServiceLocator.sessionRepository(app).clear() }
        else ProviderServer.signIn(app, "ana")
    }
    private val compose get() = rule.compose

    /**
     * Counts only the exact authentication request of the signed-in account, as the server logged
     * it.
     */
    private fun logins() = ProviderServer.server.requests().count { it == "GET /player_api.php?username=ana&password=senha-ana" }

    @Test
    fun withoutSessionStartsAtLogin() {
        rule.waitForText("Usuário")
        compose.onNodeWithText("Senha").assertExists()
    }

    @Test
    fun savedSessionStartsAtHomeAndRechecksTheLogin() {
        rule.waitForText("Início")
        // The background re-check logs in again with the saved session.
        compose.waitUntil(10_000) { logins() >= 2 }
        assertEquals(true, ServiceLocator.sessionRepository(app).hasEntitlement.value)
    }

    @Test
    fun sessionExpiryClearsTheSessionAndShowsLogin() {
        rule.waitForText("Início")
        // After the start's background re-check, which saves the session again when it succeeds.
        compose.waitUntil(10_000) { logins() >= 2 }
        AuthEventBus.publish(AuthEvent.SessionExpired)
        rule.waitForText("Usuário")
        assertNull(runBlocking { ServiceLocator.sessionRepository(app).load() })
        // The back stack was cleared: Back leaves the app instead of returning home.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // No home label after Back means home was not left under login.
        assertEquals(0, compose.onAllNodesWithText("Início", ignoreCase = true).fetchSemanticsNodes().size)
    }

    @Test
    fun sectionBarSwitchesSectionsAndKeepsTheirState() {
        rule.waitForText("Início")
        compose.onNodeWithText("AO VIVO").performClick()
        rule.waitForText("Notícias")
        // The category chosen here is the state checked when the guide is reopened.
        compose.onAllNodesWithText("Notícias").onFirst().performClick()
        compose.onNodeWithText("FILMES").performClick()
        rule.waitForText("Ação")
        compose.onNodeWithText("SÉRIES").performClick()
        compose.onNodeWithText("FAVORITOS").performClick()
        // Case-sensitive, so the uppercase section-bar label alone does not satisfy the wait.
        rule.waitForText("Favoritos", ignoreCase = false)
        compose.onNodeWithText("AO VIVO").performClick()
        // The guide comes back as it was left, its category still chosen.
        rule.waitForText("Notícias")
    }
}
