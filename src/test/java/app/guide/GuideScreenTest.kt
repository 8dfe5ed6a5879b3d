package app.guide

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.model.Section
import app.theme.LocalIsTv
import com.melrelin.app.MainActivity
import com.melrelin.app.R
import com.melrelin.app.testing.ProviderServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.StandInServer

/** The guide screen's layouts (phone and TV) against the stand-in provider (navigation is not joined yet). */
@RunWith(RobolectricTestRunner::class)
class GuideScreenTest {
    private lateinit var server: StandInServer
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule { base, _ -> server = ProviderServer.start(); base }.around(compose)

    /** Replaces MainActivity's content (its navigation is not joined yet). */
    private fun show(content: @Composable () -> Unit) = compose.runOnUiThread { compose.activity.setContent(content = content) }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun phoneAndTvLayoutsListPickAndPlay() {
        ProviderServer.signIn(compose.activity, "ana")
        server.setActive("ana", false)
        var played: Int? = null
        var section: Section? = null
        show { GuideScreen({ played = it }, {}, {}, {}) }
        // Phone: the failing load shows its error; the retry loads the category grid.
        waitForText(compose.activity.getString(R.string.error_generic))
        server.setActive("ana", true)
        compose.onAllNodesWithText("Tentar novamente").onFirst().performClick()
        waitForText("Esportes")
        // One category's channels with now/next; a channel plays.
        compose.onAllNodesWithText("Esportes").onFirst().performClick()
        waitForText("Agora: Futebol ao Vivo")
        assertEquals(0, compose.onAllNodesWithText("Rede Informação").fetchSemanticsNodes().size)
        compose.onAllNodesWithText("Esporte Total").onFirst().performClick()
        assertEquals(201, played)
        // TV: the sidebar narrows the list; the top bar goes to a section.
        show { CompositionLocalProvider(LocalIsTv provides true) { GuideScreen({}, { section = it }, {}, {}) } }
        compose.onAllNodesWithText("Notícias").onFirst().performClick()
        waitForText("Canal Notícias 24h")
        assertEquals(0, compose.onAllNodesWithText("Esporte Total").fetchSemanticsNodes().size)
        compose.onAllNodesWithText("Filmes").onFirst().performClick()
        assertEquals(Section.FILMES, section)
    }
}
