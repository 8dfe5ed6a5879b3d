/*
 * Exercises the movie and series storefronts through the section bar at a large screen size, and
 * the spotlight card composed on its own. The rule seeds only the storefront test: it caches the
 * movie categories while the account is active, adds an unavailable title to My List, then
 * deactivates the account so category rails fail until a retry. That test walks category tabs, a
 * failed and retried rail, the unavailable-title toast and a series detail. The spotlight test
 * swaps MainActivity's content for the card and drives it with its arrows.
 */
package app.store2

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.theme.LocalMotionPrefs
import app.theme.MotionPrefs
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The movies and series storefronts through MainActivity's section bar, against the stand-in provider; its spotlight card on its own. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h1600dp")
class StorefrontTest {
    @get:Rule
    val app = AppRule { test ->
        if (test.methodName != "categoriesRailsRetryToastAndDetail") return@AppRule
        val context = ApplicationProvider.getApplicationContext<Context>()
        ProviderServer.signIn(context, "bruno")
        runBlocking {
            // Categories are in the cache; then the account stops being Active, so the rails fail.
            ServiceLocator.vodRepository(context).categories()
            // Id 0, marked unavailable, is the tile tapped later for the toast.
            ServiceLocator.myListRepository(context).toggle(StoreItem(0, StoreKind.MOVIE, "Título Fora do Ar", null, available = false))
        }
        // Deactivating last keeps the category fetch above successful, so its cached result still
        // yields tabs.
        ProviderServer.server.setActive("bruno", false)
    }

    @Test
    fun categoriesRailsRetryToastAndDetail() {
        val compose = app.compose
        app.waitForText("Início")
        compose.onNodeWithText("FILMES").performClick()
        // The server's categories show as tabs and tiles; the first one's rail fails, and its retry
        // loads it once the account is Active again.
        app.waitForText("Comédia")
        // A category name shows as both a tab and a tile, hence the first match.
        compose.onAllNodesWithText("Ação").onFirst().performClick()
        // Reading texts from resources keeps the check independent of the wording.
        val failed = compose.activity.getString(R.string.error_generic)
        app.waitForText(failed)
        // Reactivating the account before the retry click is what lets the rail load.
        ProviderServer.server.setActive("bruno", true)
        compose.onNodeWithText(compose.activity.getString(R.string.action_retry)).performClick()
        app.waitForText("Fuga no Deserto")
        // Switching category loads that rail.
        compose.onAllNodesWithText("Comédia").onFirst().performClick()
        app.waitForText("Casamento às Avessas")
        // Back to the tiles; an unavailable title (My List) only shows the toast.
        compose.onNodeWithText("Voltar").performClick()
        app.waitForText("Título Fora do Ar")
        compose.onAllNodesWithText("Título Fora do Ar").onFirst().performClick()
        // Lets the click settle so the toast has been shown before it is read.
        compose.waitForIdle()
        assertEquals(compose.activity.getString(R.string.content_unavailable), ShadowToast.getTextOfLatestToast())
        // The series storefront shows the server's series categories and rails; a title opens its detail route.
        compose.onNodeWithText("SÉRIES").performClick()
        app.waitForText("Drama")
        compose.onAllNodesWithText("Drama").onFirst().performClick()
        app.waitForText("Vila Serena")
        compose.onAllNodesWithText("Vila Serena").onFirst().performClick()
        app.waitForText("Segredos de uma pequena cidade do interior.")
    }

    @Test
    fun spotlightArrowsStepAfterTheListGrows() {
        val compose = app.compose
        fun movie(id: Int, title: String) = StoreItem(id, StoreKind.MOVIE, title, null)
        // Held in compose state, so replacing the list recomposes the card.
        val items = mutableStateOf(listOf(movie(1, "Primeiro"), movie(2, "Segundo")))
        // In place of the app's content, on MainActivity's compose view.
        compose.runOnUiThread {
            (compose.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).setContent {
                // No automatic steps: only the arrows move the spotlight.
                CompositionLocalProvider(LocalMotionPrefs provides MotionPrefs(true)) {
                    // The click handler is empty: only the arrows are exercised.
                    StoreHelpers.StoreSpotlight(items.value, StoreKind.MOVIE, isTv = false) {}
                }
            }
        }
        val next = compose.activity.getString(R.string.store_spotlight_next)
        compose.onNodeWithContentDescription(next).performClick()
        // Starting on the first title, one step of the arrow shows the second.
        compose.onNodeWithText("Segundo").assertExists()
        // A third title starts the spotlight over at the first; the arrow still steps it.
        items.value = items.value + movie(3, "Terceiro")
        compose.onNodeWithText("Primeiro").assertExists()
        compose.onNodeWithContentDescription(next).performClick()
        compose.onNodeWithText("Segundo").assertExists()
    }
}
