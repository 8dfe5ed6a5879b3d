/*
 * Runs MainActivity on a large screen under AppRule and opens titles from their home cards. It
 * checks the detail text, My List toggling, trailer handling and playback, where playback is seen
 * as stream requests reaching the provider. The rule's setup stores a resume position for one test
 * and removes the touchscreen feature for the TV trailer test, both chosen by method name, so
 * renaming those tests changes their setup.
 */
package app.detail

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import com.melrelin.app.testing.waitForShown
import com.melrelin.app.testing.waitWithClock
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
import org.robolectric.annotation.Config

/** Title details, My List, the trailer and play, through MainActivity: a title is opened from home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h1600dp")
class DetailTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The setup runs before the activity launches, so the saved position and the touchscreen flag
     * are already in place when the screens first read them.
     */
    @get:Rule
    val rule = AppRule { description ->
        ProviderServer.signIn(app, "ana")
        // Saved before the activity starts: the movie's resume position.
        if (description.methodName == "movieShowsNameCreditsAndResumeAndPlays") runBlocking { ServiceLocator.resumeRepository(app).save(1001, 125_000L) }
        // A device without a touchscreen runs the app in its TV mode.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, description.methodName != "trailerOpensOutsideOnTv")
    }
    private val compose get() = rule.compose

    /** Opens [title]'s detail from its home card and waits for [shown]. */
    private fun open(title: String, shown: String) {
        rule.waitForShown(title)
        // Clicks the first match, since the same title can appear in more than one home row.
        compose.onAllNodesWithText(title).onFirst().performClick()
        rule.waitForShown(shown)
    }

    /**
     * Waits, moving the clock, until the provider has served the stream path at least once, which
     * shows that playback started.
     */
    private fun streamRequested(path: String) = rule.waitWithClock { ProviderServer.server.count(path) > 0 }

    @Test
    fun movieShowsNameCreditsAndResumeAndPlays() {
        open("Fuga no Deserto", "Dois irmãos atravessam o deserto para salvar a fazenda da família.")
        compose.onNodeWithText("Direção: Marta Souza").assertExists()
        compose.onNodeWithText("Elenco: Ana Lima, Pedro Rocha").assertExists()
        // Play hands on to PlaybackLauncher: the player route plays the movie.
        compose.onNodeWithText("Continuar de 2:05").performClick()
        // The saved 125 000 ms is 125 s, shown as 2:05 on the resume button. Clicking it requests
        // movie 1001's stream.
        streamRequested("/movie/ana/senha-ana/1001.mp4")
    }

    @Test
    fun seriesShowsSeasonsAndFilteredEpisodesAndPlaysOne() {
        open("Vila Serena", "Segredos de uma pequena cidade do interior.")
        compose.onNodeWithText("Temporada 2").assertExists()
        compose.onNodeWithText("Vila Serena - T1E1 - A Chegada").assertExists()
        // The query is padded and upper-case, so the filter must trim it and ignore case to match
        // "O Segredo".
        compose.onNodeWithText("Buscar episódio").performScrollTo().performTextInput("  SEGREDO ")
        // Waits until episode 1, whose title lacks the word, has been filtered out.
        rule.waitWithClock { compose.onAllNodesWithText("Vila Serena - T1E1 - A Chegada").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Vila Serena - T1E2 - O Segredo").performScrollTo().performClick()
        streamRequested("/series/ana/senha-ana/5012.mp4")
    }

    @Test
    fun myListTogglesOnAndOff() {
        val myList = ServiceLocator.myListRepository(app)
        open("Operação Madrugada", "Uma equipe tem uma noite para impedir um roubo.")
        val button = compose.onNode(hasText("Minha lista"))
        // The button starts unselected, and the click adds title 1002.
        button.assertIsNotSelected().performClick()
        rule.waitWithClock { runCatching { button.assertIsSelected() }.isSuccess }
        // The repository, not only the button, must hold the entry.
        assertTrue(runBlocking { myList.contains(1002, StoreKind.MOVIE) })
        button.performClick()
        rule.waitWithClock { runCatching { button.assertIsNotSelected() }.isSuccess }
        assertFalse(runBlocking { myList.contains(1002, StoreKind.MOVIE) })
    }

    @Test
    fun trailerOpensOutsideOnTv() {
        open("Fuga no Deserto", "Direção: Marta Souza")
        compose.onNodeWithText("Trailer").performScrollTo().performClick()
        val started = shadowOf(compose.activity).nextStartedActivity
        // On TV the trailer leaves the app as an ACTION_VIEW intent for its web address.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.youtube.com/watch?v=abc123XYZ", started.dataString)
    }

    @Test
    fun trailerPlaysEmbeddedOnAPhone() {
        open("Fuga no Deserto", "Direção: Marta Souza")
        compose.onNodeWithText("Trailer").performScrollTo().performClick()
        // With a touchscreen the trailer shows in the tagged embedded view, and no outside
        // activity is started.
        compose.onNodeWithTag("trailer").assertExists()
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }
}
