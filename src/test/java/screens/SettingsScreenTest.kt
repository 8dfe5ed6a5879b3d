package screens

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.common.C
import app.di.ServiceLocator
import app.player3.PlaybackKind
import app.player3.PlayerViewModel
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings jobs through the settings screen in MainActivity (navigation is not joined yet). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = AppRule()
    private val compose get() = rule.compose

    private var loggedOut = 0

    private fun showSettings() {
        compose.runOnUiThread { compose.activity.setContent { SettingsScreen({}, { loggedOut++ }) } }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Legendas").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Waits for [done], running the main looper's queued work (view-model coroutines) meanwhile. */
    private fun until(done: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** Scrolls the settings list to the entry showing [text], then taps it. */
    private fun tap(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun togglesAndQualityPersistAcrossARestartAndReachThePlayer() {
        val app = compose.activity.application
        ProviderServer.signIn(app, "ana")
        showSettings()
        tap("Reproduzir o próximo episódio")
        tap("Legendas")
        tap("HD")
        val settings = ServiceLocator.settingsRepository(app)
        until { runBlocking { settings.quality.first().name == "HD" } }

        compose.activityRule.scenario.recreate()
        showSettings()
        until { runCatching { compose.onAllNodes(isToggleable())[1].assertIsOn() }.isSuccess }
        compose.onAllNodes(isToggleable())[0].assertIsOff()
        compose.onAllNodes(isToggleable())[2].assertIsOff()

        // The player reads them when it starts a stream: HD caps the size, subtitles on, no autoplay.
        val vm = PlayerViewModel(app)
        compose.runOnUiThread { vm.play(1001, PlaybackKind.VOD, "mp4", -1) }
        until {
            vm.player.trackSelectionParameters.maxVideoWidth == 1920
        }
        assertFalse(vm.player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
        assertFalse(vm.player.playWhenReady)
        compose.runOnUiThread { vm.player.release() }
    }

    @Test
    fun clearPlaybackDataAsksFirstAndClearsOnlyThisAccount() {
        val app = compose.activity.application
        val sessions = ServiceLocator.sessionRepository(app)
        val resume = ServiceLocator.resumeRepository(app)
        val history = ServiceLocator.watchHistoryRepository(app)
        val title = StoreItem(1001, StoreKind.MOVIE, "Filme", null)
        runBlocking {
            sessions.save(Session("bruno", "senha-bruno"))
            resume.save(1001, 90_000)
            sessions.save(Session("carla", "senha-carla"))
            resume.save(1001, 60_000)
            history.record(title)
        }
        showSettings()
        tap("Limpar dados de reprodução")
        compose.onNodeWithText("Limpar dados de reprodução?").assertExists()
        assertEquals(60_000L, runBlocking { resume.position(1001) })
        compose.onNodeWithText("Limpar").performClick()
        until { runBlocking { resume.position(1001) == 0L } }
        assertTrue(runBlocking { history.items.first() }.isEmpty())
        runBlocking { sessions.save(Session("bruno", "senha-bruno")) }
        assertEquals(90_000L, runBlocking { resume.position(1001) })
    }

    @Test
    fun logOutClearsTheSessionAndLeaves() {
        val app = compose.activity.application
        ProviderServer.signIn(app, "bruno")
        showSettings()
        tap("Sair da conta")
        until { loggedOut == 1 }
        assertNull(ServiceLocator.sessionRepository(app).current())
    }
}
