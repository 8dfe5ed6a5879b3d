/*
 * Tests the paywall against a provider server of its own, started on a copied data directory, so
 * rewriting plans.json leaves ProviderServer's shared data alone. The rule points the app at that
 * server, marks the account active and logs in. The screen test then deactivates the account and
 * logs in again, so entitlement is gone. It opens the paywall with priced plans and again with
 * none, and checks that no movie request was made. cheapestPriceRule builds PlansRepository over a
 * reflection Proxy of XtreamApi whose every call returns one canned reply or throws it.
 */
package app.pricing

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.LumenPlanDto
import com.melrelin.app.core.data.PlansRepository
import com.melrelin.app.core.data.XtreamApi
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import provider.StandInServer
import retrofit2.Response

/** The paywall through MainActivity (a movie played without entitlement), and the cheapest-price rule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PricingTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A provider of its own, on a copy of the stand-in data whose plans the test rewrites. */
    private val data = ProviderServer.dataCopy()
    /**
     * JUnit creates a new instance for each test, so each test gets its own data copy and its own
     * server.
     */
    private val provider = StandInServer(data, 0).start()

    @get:Rule
    val rule = AppRule {
        // The URL is set inside the rule's setup block.
        System.setProperty("drop.provider.url", provider.url())
        provider.setActive("ana", true)
        runBlocking { ServiceLocator.authRepository(app).login("ana", "senha-ana") }
    }
    private val compose get() = rule.compose

    private val plot = "Dois irmãos atravessam o deserto para salvar a fazenda da família."

    /** The paywall's round back button, the one clickable without a text. */
    private fun dismiss() =
        compose.onNode(hasClickAction() and SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }).performClick()

    @Test
    fun playingWithoutEntitlementShowsThePaywall() {
        rule.waitForText("Início")
        compose.onNodeWithText("FILMES").performClick()
        rule.waitForText("Ação")
        compose.onAllNodesWithText("Ação").onFirst().performClick()
        rule.waitForText("Fuga no Deserto")
        compose.onAllNodesWithText("Fuga no Deserto").onFirst().performClick()
        rule.waitForText(plot)
        // The account stops being Active: the app's login check takes the entitlement away.
        provider.setActive("ana", false)
        runBlocking { ServiceLocator.authRepository(app).login("ana", "senha-ana") }
        // The plans cost 0 (skipped), 1990 and 3490 cents: the cheapest priced one per month.
        compose.onNodeWithText("Assistir").performClick()
        // 1 990 cents is shown as R$ 19,90.
        rule.waitForText("R$ 19,90")
        compose.onNodeWithText("/mês").assertExists()
        // dismiss matches clickable nodes that have no Text property; onNode fails if there is
        // none, or more than one.
        dismiss()
        rule.waitForText(plot)
        // With no plans the paywall still shows, without a price.
        Files.writeString(data.resolve("plans.json"), "[]")
        // plans.json was rewritten to an empty list while the app runs, and this second opening
        // must see it.
        compose.onNodeWithText("Assistir").performClick()
        rule.waitForText("Assinar agora")
        // Two plans requests mean the second opening fetched again rather than reusing the first
        // answer; waitForIdle then lets the screen settle before the price check.
        compose.waitUntil(10_000) { provider.count("/lumen/plans") == 2L }
        compose.waitForIdle()
        // No node contains "R$", so no price is drawn when the list is empty.
        assertEquals(0, compose.onAllNodesWithText("R$", substring = true).fetchSemanticsNodes().size)
        dismiss()
        rule.waitForText(plot)
        // Neither paywall opening fetched the movie.
        assertEquals(0, provider.count("/movie/"))
    }

    @Test
    fun cheapestPriceRule() = runBlocking {
        fun plan(cents: Int) = LumenPlanDto("p$cents", "Plano", cents, 30, 1)
        fun plans(reply: Any) = PlansRepository(Proxy.newProxyInstance(XtreamApi::class.java.classLoader, arrayOf(XtreamApi::class.java)) { _, _, _ ->
            if (reply is Exception) throw reply else reply
        } as XtreamApi)
        // Non-positive prices are skipped, whatever the order.
        assertEquals(1990, plans(Response.success(listOf(plan(3490), plan(0), plan(1990), plan(-100)))).cheapestPriceCents())
        // A list whose only price is 0 has nothing positive left, so the result is null.
        assertNull(plans(Response.success(listOf(plan(0)))).cheapestPriceCents())
        // A thrown exception also yields null instead of propagating.
        assertNull(plans(IllegalStateException("offline")).cheapestPriceCents())
    }
}
