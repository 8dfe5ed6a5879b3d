/*
 * Drives the settings screen through the running app: the rule signs an account in, each test
 * waits for home, opens settings from its button and taps entries by text. The until and tap
 * helpers do the waiting and scrolling, because view-model work only advances while the main
 * looper is idled. One test checks that toggle and quality choices survive an activity recreation
 * and reach PlayerViewModel, one that clearing playback data asks before deleting, and one that
 * signing out lands on login with nothing behind it.
 */
package app.settings

import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.common.C
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.di.ServiceLocator
import app.player3.PlaybackKind
import app.player3.PlayerViewModel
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

/** The settings jobs through MainActivity: home's settings button, then the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The block gets each test's description and seeds data by method name. Only the clear-data
     * test needs a saved position and a history entry to watch disappear; every other test just
     * signs in.
     */
    @get:Rule
    val rule = AppRule { description ->
        if (description.methodName == "clearPlaybackDataAsksFirst") {
            // Carla has a saved position and a watched title when she opens the app.
            ProviderServer.signIn(app, "carla")
            runBlocking {
                // Title 1001 at 60,000, the value the clear-data test reads back before
                // confirming.
                ServiceLocator.resumeRepository(app).save(1001, 60_000)
                ServiceLocator.watchHistoryRepository(app).record(StoreItem(1001, StoreKind.MOVIE, "Filme", null))
            }
        } else {
            ProviderServer.signIn(app, "ana")
        }
    }
    private val compose get() = rule.compose

    /** Waits for [done], running the main looper's queued work (view-model coroutines) meanwhile. */
    private fun until(done: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun openSettings() {
        until { compose.onAllNodesWithText("Início", ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Configurações").performClick()
        // The subtitles entry appearing marks the settings screen as loaded.
        until { compose.onAllNodesWithText("Legendas").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Scrolls the settings list to the entry showing [text], then taps it. */
    private fun tap(text: String) {
        // Scrolling first brings an entry below the visible part into view before the click. This
        // needs exactly one scrollable node on screen.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun togglesAndQualityPersistAcrossARecreationAndReachThePlayer() {
        openSettings()
        tap("Reproduzir o próximo episódio")
        tap("Legendas")
        tap("HD")
        val settings = ServiceLocator.settingsRepository(app)
        // Writes are asynchronous, so this waits until the repository reads HD before recreating
        // the activity.
        until { runBlocking { settings.quality.first().name == "HD" } }

        compose.activityRule.scenario.recreate()
        openSettings()
        // The defaults are reduce motion off, autoplay on and subtitles off (see
        // PlayerSettingsRulesTest). One tap each on autoplay and subtitles leaves exactly one
        // toggle on, here at index 1. The runCatching retry covers settings still loading after
        // the recreation.
        until { runCatching { compose.onAllNodes(isToggleable())[1].assertIsOn() }.isSuccess }
        compose.onAllNodes(isToggleable())[0].assertIsOff()
        compose.onAllNodes(isToggleable())[2].assertIsOff()

        // The player reads them when it starts a stream: HD caps the size, subtitles on, no autoplay.
        val vm = PlayerViewModel(app)
        compose.runOnUiThread { vm.play(1001, PlaybackKind.VOD, "mp4", -1) }
        // The player applies the settings asynchronously; HD shows up as a 1920 width cap.
        until { vm.player.trackSelectionParameters.maxVideoWidth == 1920 }
        assertFalse(vm.player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
        assertFalse(vm.player.playWhenReady)
        // Released on the UI thread, like the play call, so the player does not outlive the test.
        compose.runOnUiThread { vm.player.release() }
    }

    @Test
    fun clearPlaybackDataAsksFirst() {
        val resume = ServiceLocator.resumeRepository(app)
        val history = ServiceLocator.watchHistoryRepository(app)
        openSettings()
        tap("Limpar dados de reprodução")
        // The dialog is open but nothing is cleared yet: the seeded position and the single
        // history entry are still there.
        compose.onNodeWithText("Limpar dados de reprodução?").assertExists()
        assertEquals(60_000L, runBlocking { resume.position(1001) })
        assertEquals(1, runBlocking { history.items.first() }.size)
        compose.onNodeWithText("Limpar").performClick()
        // A title without a saved position reads as 0, so 0 together with an empty history means
        // both were cleared.
        until { runBlocking { resume.position(1001) == 0L && history.items.first().isEmpty() } }
    }

    @Test
    fun logOutShowsLoginWithTheBackStackCleared() {
        openSettings()
        tap("Sair da conta")
        // The login screen's user field label marks the redirect.
        until { compose.onAllNodesWithText("Usuário").fetchSemanticsNodes().isNotEmpty() }
        assertNull(ServiceLocator.sessionRepository(app).current())
        // Back leaves the app instead of returning to settings or home.
        compose.activityRule.scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            // Finishing on the first Back shows that login was the only destination left.
            assertTrue(it.isFinishing)
        }
    }
}
