/*
 * Signs an account in and seeds its My List, watch history and resume positions before
 * MainActivity launches. It then drives the FAVORITOS section: it waits for both rows, counts how
 * often each title appears, and opens the movie to reach its detail page.
 */
package favorites

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import com.melrelin.app.testing.waitForShown
import com.melrelin.app.testing.waitWithClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favorites job through MainActivity's section bar: My List, Continue watching, open a title. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h1600dp")
class FavoritesTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Everything in this block runs before the activity launches, so the section's first load
     * already finds the seeded data.
     */
    @get:Rule
    val rule = AppRule {
        ProviderServer.signIn(app, "ana")
        val movie = StoreItem(1001, StoreKind.MOVIE, "Fuga no Deserto", null)
        // resumeId 9001 ties the series to the episode whose position is saved below.
        val series = StoreItem(501, StoreKind.SERIES, "Vila Serena", null, resumeId = 9001)
        runBlocking {
            ServiceLocator.myListRepository(app).toggle(movie)
            ServiceLocator.myListRepository(app).toggle(series)
            // Both were played: the series' episode (its resumeId) stopped at 2 min, the movie at 0.
            ServiceLocator.watchHistoryRepository(app).record(movie)
            ServiceLocator.watchHistoryRepository(app).record(series)
            ServiceLocator.resumeRepository(app).save(9001, 120_000)
            // The test expects only the series in Continue watching, so the movie's position of 0
            // leaves it out while 120 000 ms counts as started.
            ServiceLocator.resumeRepository(app).save(1001, 0)
        }
    }
    private val compose get() = rule.compose

    /**
     * Counts the nodes whose text matches exactly as given, case included; the result is 0 when
     * there are none.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun myListAndStartedTitlesOpenTheirDetail() {
        rule.waitForShown("FAVORITOS")
        compose.onNodeWithText("FAVORITOS").performClick()
        // Both titles in My List; only the started series also in Continue watching.
        rule.waitWithClock { shown("Vila Serena") == 2 }
        assertEquals(1, shown("Minha lista"))
        assertEquals(1, shown("Continuar assistindo"))
        assertEquals(1, shown("Fuga no Deserto"))
        assertEquals(2, shown("Vila Serena"))
        // The movie appears only once, in My List, so the first match is that card.
        compose.onAllNodesWithText("Fuga no Deserto").onFirst().performClick()
        // The synopsis appearing shows that the clicked movie's detail opened.
        rule.waitForShown("Dois irmãos atravessam o deserto para salvar a fazenda da família.")
    }
}
