package app.detail

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.browse.HomeViewModel
import app.browse.MovieLoaded
import app.guide.Dialog
import app.theme.LocalIsTv
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.ProviderServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import provider.StandInServer

/**
 * Title details through the detail route's screen, app.guide.Dialog(kind, id, …), against the
 * stand-in provider; the screen is hosted directly because navigation is not joined yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    private lateinit var app: Application
    private val played = mutableListOf<List<Any?>>()
    private val links = mutableListOf<String>()
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    @Before
    fun setUp() {
        // Taken here, not at construction, which may come before this test's Application exists.
        app = ApplicationProvider.getApplicationContext()
        // The view model factory keeps the first Application it saw; a test's own is made per test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        server = ProviderServer.start()
        ProviderServer.signIn(app, "ana")
    }

    @After
    fun tearDown() {
        // Screens and their view models end with the test, so nothing of one test runs into the next.
        closeScreens()
    }

    private fun closeScreens() {
        activities.forEach { it.pause().stop().destroy() }
        activities.clear()
    }

    private fun host(content: @Composable () -> Unit) {
        activities += Robolectric.buildActivity(ComponentActivity::class.java).setup().also { it.get().setContent(content = content) }
    }

    private fun show(kind: String, id: Int, tv: Boolean = false) {
        host {
            CompositionLocalProvider(LocalIsTv provides tv) {
                Dialog(kind, id, { k, i, e, s -> played += listOf(k, i, e, s) }, { links += it }, {}, null)
            }
        }
        waitFor("Direção", substring = true)
    }

    /** Lets the main looper run (the view model resumes there) until condition holds. */
    private fun until(condition: () -> Boolean) {
        repeat(200) {
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun movieShowsNameCreditsAndResumeAndPlays() {
        runBlocking { ServiceLocator.resumeRepository(app).save(1001, 125_000L) }
        show("movie", 1001)
        compose.onNodeWithText("Fuga no Deserto").assertExists()
        compose.onNodeWithText("Dois irmãos atravessam o deserto para salvar a fazenda da família.").assertExists()
        compose.onNodeWithText("Direção: Marta Souza").assertExists()
        compose.onNodeWithText("Elenco: Ana Lima, Pedro Rocha").assertExists()
        compose.onNodeWithText("Continuar de 2:05").performClick()
        compose.waitForIdle()
        assertEquals(listOf(listOf("movie", 1001, "mp4", -1)), played)
    }

    @Test
    fun seriesShowsSeasonsAndFilteredEpisodesAndPlaysOne() {
        show("series", 501)
        compose.onNodeWithText("Temporada 2").assertExists()
        compose.onNodeWithText("Vila Serena - T1E1 - A Chegada").assertExists()
        compose.onNodeWithText("Buscar episódio").performTextInput("  SEGREDO ")
        compose.waitForIdle()
        compose.onNodeWithText("Vila Serena - T1E1 - A Chegada").assertDoesNotExist()
        compose.onNodeWithText("Vila Serena - T1E2 - O Segredo").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf(listOf("episode", 5012, "mp4", 501)), played)
    }

    @Test
    fun myListTogglesOnAndOff() {
        val myList = ServiceLocator.myListRepository(app)
        show("movie", 1002)
        val button = compose.onNode(hasText("Minha lista"))
        button.assertIsNotSelected().performClick()
        until { runCatching { button.assertIsSelected() }.isSuccess }
        assertTrue(runBlocking { myList.contains(1002, StoreKind.MOVIE) })
        button.performClick()
        until { runCatching { button.assertIsNotSelected() }.isSuccess }
        assertFalse(runBlocking { myList.contains(1002, StoreKind.MOVIE) })
    }

    @Test
    fun trailerOpensOutsideOnTvAndEmbeddedElsewhere() {
        show("movie", 1001, tv = true)
        compose.onNodeWithText("Trailer").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(listOf("https://www.youtube.com/watch?v=abc123XYZ"), links)

        closeScreens()
        show("movie", 1001, tv = false)
        compose.onNodeWithText("Trailer").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithTag("trailer").assertExists()
        assertEquals(1, links.size)
    }

    @Test
    fun errorsMapToTooManyOrUnavailable() {
        server.rateLimitNext(1)
        host { Dialog("movie", 1001, { _, _, _, _ -> }, {}, {}, null) }
        waitFor("Muitas solicitações. Aguarde um momento e tente novamente.")
        host { Dialog("series", 9999, { _, _, _, _ -> }, {}, {}, null) }
        waitFor("Este título não está disponível.")
    }

    @Test
    fun artFallsBackToTheFirstBackdrop() {
        fun art(id: Int): String? {
            val vm = HomeViewModel(app)
            vm.load(StoreKind.MOVIE, id)
            until { vm.homeState.value is MovieLoaded }
            return (vm.homeState.value as MovieLoaded).item.posterUrl
        }
        assertEquals("backdrops/madrugada.jpg", art(1002))
        assertNull(art(1001))
    }

    @Test
    fun trailerLinksComeFromTheKeyOrAYoutubeLink() {
        assertEquals("https://www.youtube.com/watch?v=abc123XYZ", Dialog.trailerUrl(" abc123XYZ "))
        assertEquals("https://www.youtube.com/embed/abc123XYZ", Dialog.trailerEmbedUrl("https://youtu.be/abc123XYZ"))
        assertEquals("https://www.youtube.com/watch?v=abc123XYZ", Dialog.trailerUrl("https://www.youtube.com/watch?v=abc123XYZ&t=3"))
        assertNull(Dialog.trailerUrl(""))
        assertEquals("", youtubeTrailerUrl(null))
    }
}
