package app.home

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.guide.Dialog
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.ProviderServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home job on its screen (the home route is not joined to MainActivity's navigation yet): rows
 * from the stand-in catalog and the account's history, remove from continue watching, open a title
 * and a live channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {
    val compose = createComposeRule()

    /** createComposeRule's host activity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app: Application = ApplicationProvider.getApplicationContext()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }.around(compose)

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun homeRows() {
        val app: Application = ApplicationProvider.getApplicationContext()
        ProviderServer.start()
        // Its own account: DataStores outlive a test in this JVM, and keys are per account.
        ProviderServer.signIn(app, "carla")
        runBlocking {
            ServiceLocator.watchHistoryRepository(app).record(StoreItem(502, StoreKind.SERIES, "Maré Alta", null))
            ServiceLocator.resumeRepository(app).save(502, 60_000L)
        }
        val opened = ArrayList<Any?>()
        val viewModel = BrowseViewModel(app)
        compose.setContent {
            Dialog.HomeScreen({ opened += "live:$it" }, {}, {}, {}, {}, {}, {}, { opened += it }, viewModel)
        }

        waitForText("Continuar assistindo")
        waitForText("Em alta")
        compose.onNode(hasContentDescription("Remover")).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Continuar assistindo").fetchSemanticsNodes().isEmpty() }

        waitForText("Em alta")
        // Trending is shuffled by the day: open whichever catalog title is on screen.
        val title = listOf("Fuga no Deserto", "Operação Madrugada", "Casamento às Avessas", "Vila Serena")
            .first { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(title).onFirst().performClick()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("Canal Notícias 24h"))
        compose.onAllNodesWithText("Canal Notícias 24h").onFirst().performClick()
        compose.waitForIdle()
        assertEquals(title, (opened[0] as StoreItem).title)
        assertEquals("live:101", opened[1])
        assertEquals(2, opened.size)
    }
}
