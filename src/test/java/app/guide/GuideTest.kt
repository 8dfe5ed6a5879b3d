/*
 * Runs MainActivity against a provider server of its own on a copied data folder, so rewriting
 * rules.json affects only this class. The rule points the app at that server, activates the
 * account and logs in before launch. The UI tests open the live section and wait on text or
 * request counts while moving the main looper's clock. A plain test checks how findNowAndNext
 * picks the current and next programme.
 */
package app.guide

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.R
import com.melrelin.app.core.data.EpgProgramme
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.StandInServer

/** The live guide through MainActivity's "AO VIVO" section against the stand-in provider, and the now/next rule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class GuideTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A provider of its own, on a copy of the stand-in data whose rules the error test rewrites. */
    private val data = ProviderServer.dataCopy()
    /**
     * Started with each test instance; the rule hands its URL to the app through a system
     * property.
     */
    private val server = StandInServer(data, 0).start()

    /**
     * Rewrites the rules so the channel-list action is rate-limited or not; forbidden actions are
     * cleared either way.
     */
    private fun rateLimitChannels(on: Boolean) = Files.writeString(
        data.resolve("rules.json"),
        """{"rate_limited_actions": [${if (on) "\"get_live_streams\"" else ""}], "forbidden_actions": []}""",
    )

    @get:Rule
    val rule = AppRule { description ->
        System.setProperty("drop.provider.url", server.url())
        // The error test starts with a provider that answers every channel list with 429.
        if (description.methodName == "failedLoadShowsTheErrorAndRetriesPastARateLimit") rateLimitChannels(true)
        // The account is made active and logged in before the activity starts, so the guide opens
        // signed in.
        server.setActive("ana", true)
        runBlocking { ServiceLocator.authRepository(app).login("ana", "senha-ana") }
    }
    private val compose get() = rule.compose

    /** Waits for [done] while the main looper's clock moves on (it moves only when told). */
    private fun waitMovingTheClock(done: () -> Boolean) = compose.waitUntil(10_000) {
        // Each poll moves the looper 100 ms, and the wait gives up after 10 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * Counts matching nodes, so 0 means the text is absent.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun listsChannelsByCategoryWithNowAndNextAndPlaysOne() {
        rule.waitForText("Início")
        compose.onNodeWithText("AO VIVO").performClick()
        rule.waitForText("Esportes")
        compose.onAllNodesWithText("Esportes").onFirst().performClick()
        rule.waitForText("Arena Premium")
        rule.waitForText("Agora: Futebol ao Vivo")
        rule.waitForText("A seguir: Mesa Redonda")
        // Rede Informação belongs to Notícias, so it must not show while Esportes is chosen.
        assertEquals(0, shown("Rede Informação"))
        compose.onAllNodesWithText("Notícias").onFirst().performClick()
        // A blank programme title shows a dash.
        rule.waitForText("Agora: —")
        rule.waitForText("A seguir: Debate da Noite")
        assertEquals(0, shown("Esporte Total"))
        // A channel opens the live player, which asks for its stream.
        compose.onAllNodesWithText("Rede Informação").onFirst().performClick()
        // The prefix match on channel 102's live path accepts any stream extension.
        waitMovingTheClock { server.count("/live/ana/senha-ana/102.") > 0 }
    }

    @Test
    fun failedLoadShowsTheErrorAndRetriesPastARateLimit() {
        rule.waitForText("Início")
        compose.onNodeWithText("AO VIVO").performClick()
        // 429 after 429: the load gives up with the error and its retry.
        waitMovingTheClock { shown(app.getString(R.string.error_too_many)) > 0 }
        fun channelLists() = server.count("action=get_live_streams")
        // The channel-list requests are counted before the retry, to check how many calls the
        // retry makes.
        val before = channelLists()
        compose.onAllNodesWithText(app.getString(R.string.action_retry)).onFirst().performClick()
        // The retry's first answer is a 429 too; the next one goes through.
        compose.waitUntil(10_000) { channelLists() > before }
        // The limit is lifted only after the retry's first call was seen. So exactly that 429 and
        // one successful call follow, giving before + 2.
        rateLimitChannels(false)
        waitMovingTheClock { shown("Esportes") > 0 }
        assertEquals(before + 2, channelLists())
    }

    @Test
    fun nowAndNextChoice() {
        // Programme times are in seconds and the lookup time is in milliseconds. So 100_000 is
        // second 100, where A stops and B starts.
        fun p(title: String?, start: Long?, stop: Long?, marked: Boolean = false) = EpgProgramme(title, start, stop, marked)
        val list = listOf(p("A", 0, 100), p("B", 100, 200), p("C", 200, 300))
        // Half-open window: at the end of A, B is on.
        assertEquals("B" to "C", findNowAndNext(list, 100_000).let { it.first?.title to it.second?.title })
        // No timed match: the provider's mark picks now.
        val marked = listOf(p("X", null, null), p("Y", null, null, marked = true), p("Z", null, null))
        assertEquals("Y" to "Z", findNowAndNext(marked, 0).let { it.first?.title to it.second?.title })
        // Before the listings: no now, next is the first to start.
        val before = findNowAndNext(list.drop(1), 50_000)
        assertNull(before.first)
        assertEquals("B", before.second?.title)
        // An empty list yields neither a current nor a next programme.
        assertTrue(findNowAndNext(emptyList(), 0) == (null to null))
    }
}
