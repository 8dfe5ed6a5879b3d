/*
 * Drives the home screen through MainActivity on a tall window. The rule's setup signs in through
 * ProviderServer, records series 502 in the watch history and saves a position of 60 000 ms for
 * it, so the continue-watching row has an entry. The single test checks the catalog rows, then
 * opens a title's detail and then a live channel, going Back after each and waiting for the home
 * row again. Finally it removes the one history entry and waits for the whole row to vanish.
 */
package app.home

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import com.melrelin.app.testing.waitForShown
import com.melrelin.app.testing.waitWithClock
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home job through MainActivity: rows from the catalog and the history, remove, open a title or a channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h1600dp")
class HomeTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @get:Rule
    val rule = AppRule {
        ProviderServer.signIn(app, "ana")
        // runBlocking makes both repository writes finish before the setup block returns, so the
        // row's data is stored before any assertion runs.
        runBlocking {
            ServiceLocator.watchHistoryRepository(app).record(StoreItem(502, StoreKind.SERIES, "Maré Alta", null))
            ServiceLocator.resumeRepository(app).save(502, 60_000L)
        }
    }
    private val compose get() = rule.compose

    /**
     * onActivity runs the Back dispatch on the activity's main thread, where
     * OnBackPressedDispatcher expects to be called.
     */
    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun rowsOpenATitleOrAChannelAndRemoveFromContinueWatching() {
        // The catalog's rows and, from the history, continue watching.
        rule.waitForShown("Em alta")
        rule.waitForShown("Top 10")
        rule.waitForShown("Continuar assistindo")
        // A title's card opens its detail route.
        compose.onAllNodesWithText("Maré Alta").onFirst().performClick()
        rule.waitForShown("Pescadores contra uma grande empresa.")
        back()
        // A live card opens the live player route, which plays that channel's stream.
        rule.waitForShown("Continuar assistindo")
        // The channel card may lie below the visible area and so not be composed yet. This scrolls
        // the one node that has a vertical scroll range until a node with the channel's text
        // exists; onNode fails if no node or several nodes match.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Canal Notícias 24h"))
        compose.onAllNodesWithText("Canal Notícias 24h").onFirst().performClick()
        // The live route is judged by ProviderServer having received a request for the channel's
        // stream path, not by anything drawn on screen.
        rule.waitWithClock { ProviderServer.server.count("/live/ana/senha-ana/101.ts") > 0 }
        back()
        rule.waitForShown("Continuar assistindo")
        // onNode needs exactly one "Remover" button, which holds because the setup recorded a
        // single history entry.
        compose.onNode(hasContentDescription("Remover")).performClick()
        // Removing the only entry must drop the whole row, title included, not just its card.
        rule.waitWithClock { compose.onAllNodesWithText("Continuar assistindo").fetchSemanticsNodes().isEmpty() }
    }
}
