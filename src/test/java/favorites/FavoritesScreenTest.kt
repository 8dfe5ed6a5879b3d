package favorites

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.di.ServiceLocator
import com.melrelin.app.MainActivity
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.ProviderServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favorites screen's rows against the stand-in provider (navigation is not joined yet). */
@RunWith(RobolectricTestRunner::class)
class FavoritesScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ -> ProviderServer.start(); base }.around(compose)

    @Test
    fun listsMyListAndContinueWatchingAndOpensATitle() {
        val app = compose.activity.application
        ProviderServer.signIn(app, "ana")
        val series = StoreItem(501, StoreKind.SERIES, "Vila Serena", null, resumeId = 9001)
        runBlocking {
            ServiceLocator.myListRepository(app).toggle(series)
            ServiceLocator.resumeRepository(app).save(9001, 120_000)
            ServiceLocator.watchHistoryRepository(app).record(series)
        }
        var opened: StoreItem? = null
        compose.runOnUiThread { compose.activity.setContent { FavoritesContent({ opened = it }, {}, {}, {}) } }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Continuar assistindo").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodesWithText("Minha lista").fetchSemanticsNodes().size)
        compose.onAllNodesWithText("Vila Serena").onFirst().performClick()
        assertEquals(series, opened)
    }
}
