/*
 * Tests search on a TV window with the touchscreen feature off, signed in through ProviderServer.
 * One test follows the keypad flow from home's search button, and the others check the view
 * model's ordering and EPG-id matching and the repositories' fallback when whole-catalog calls
 * fail. The keypad test types by clicking keys and waits for text. The view-model test polls with
 * waitMovingTheClock, and the repository test calls suspend functions inside runBlocking.
 * apiFailingWholeCatalogs wraps the real XtreamApi in a reflection Proxy so that only the calls
 * under test fail.
 */
package app.search

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.SeriesRepository
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodRepository
import com.melrelin.app.core.data.XtreamApi
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Search through MainActivity on a TV (home's search button, the keypad), and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h1600dp")
class SearchTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val server get() = ProviderServer.server

    @get:Rule
    val rule = AppRule {
        // With no touchscreen feature the app treats the device as a TV, so text comes only
        // through the on-screen keypad.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false)
        ProviderServer.signIn(app, "ana")
    }
    private val compose get() = rule.compose

    /** Waits for [done] while the main looper's clock moves on (it moves only when told). */
    private fun waitMovingTheClock(done: () -> Boolean) = compose.waitUntil(10_000) {
        // Each poll moves the looper clock 100 ms and runs whatever became due, including delayed
        // search work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * Returns a count, so 0 means the text is absent, where onNodeWithText would fail instead.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /**
     * onNodeWithText needs exactly one node, so the key's label must not show anywhere else.
     */
    private fun key(label: String) = compose.onNodeWithText(label).performClick()

    private fun keyWithDescription(description: String) = compose.onNodeWithContentDescription(description).performClick()

    @Test
    fun keypadSearchListsMatchesAndOpensThem() {
        rule.waitForText("Início")
        // onFirst is used because more than one node carries the "Buscar" description.
        compose.onAllNodesWithContentDescription("Buscar").onFirst().performClick()
        rule.waitForText("Use o teclado para digitar")
        // " MA ": spaces around, upper case; a movie, a series and a channel match.
        keyWithDescription("Espaço")
        key("M")
        key("A")
        keyWithDescription("Espaço")
        rule.waitForText("Operação Madrugada")
        rule.waitForText("Maré Alta")
        rule.waitForText("Rede Informação")
        // The sum is 0 only if none of the three titles shows.
        assertEquals(0, shown("Fuga no Deserto") + shown("Vila Serena") + shown("Esporte Total"))
        // No match shows the empty state; the backspace key takes the last key back.
        key("Q")
        // The message repeats the query exactly as typed, spaces and case included: " MA Q".
        rule.waitForText(app.getString(R.string.search_no_results, " MA Q"))
        keyWithDescription("Apagar")
        // The backspace turns " MA Q" back into " MA ", so the earlier matches return.
        rule.waitForText("Operação Madrugada")
        // A movie opens its detail; back, a channel opens the live player, which asks for its stream.
        compose.onAllNodesWithText("Operação Madrugada").onFirst().performClick()
        // The plot text appears only on the movie's detail screen.
        rule.waitForText("Uma equipe tem uma noite para impedir um roubo.")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Rede Informação")
        compose.onNodeWithText("Rede Informação").performClick()
        // The trailing "." counts the stream request whatever its extension.
        waitMovingTheClock { server.count("/live/ana/senha-ana/102.") > 0 }
    }

    @Test
    fun matchingRule() {
        val vm = SearchViewModel(app)
        // Queries are matched against lists the view model loads on its own, so the test waits
        // until both lists are filled.
        waitMovingTheClock { vm.allMedia.isNotEmpty() && vm.liveChannels.isNotEmpty() }
        fun search(query: String): SearchUiState {
            // A blank query clears the results, so the wait below cannot pass on the previous
            // query's results.
            vm.setQuery("")
            vm.setQuery(query)
            // The wait needs a non-empty result, so each query used here must match something.
            waitMovingTheClock { vm.state.value.let { it.titles.isNotEmpty() || it.channels.isNotEmpty() } }
            return vm.state.value
        }
        // Series lead the titles.
        val titles = search("a").titles
        // "a" matches two series and three movies, and the series come first.
        assertEquals(listOf(StoreKind.SERIES, StoreKind.SERIES, StoreKind.MOVIE, StoreKind.MOVIE, StoreKind.MOVIE), titles.map { it.kind })
        // A channel's EPG id matches as its name does.
        assertEquals(listOf("Esporte Total"), search("esportetotal").channels.map { it.name })
        // A blank query clears the results.
        vm.setQuery("   ")
        // Checked without waiting, so clearing on a blank query must be immediate.
        assertTrue(vm.state.value.titles.isEmpty() && vm.state.value.channels.isEmpty())
    }

    /** The provider's API, but the whole-catalog calls (no category) fail. */
    private fun apiFailingWholeCatalogs(): XtreamApi {
        // real is the app's own API from ServiceLocator; every call not singled out below is
        // forwarded to it.
        val real = ServiceLocator.xtreamApi()
        // Methods whose name ends in "Streams" and whose third argument is null get an HTTP 500
        // with an empty body; every other call goes through method.invoke with the same arguments.
        return Proxy.newProxyInstance(XtreamApi::class.java.classLoader, arrayOf(XtreamApi::class.java)) { _, method, args ->
            if (method.name.endsWith("Streams") && args[2] == null) Response.error<Any>(500, "".toResponseBody())
            else method.invoke(real, *args)
        } as XtreamApi
    }

    @Test
    fun wholeCatalogsFallBackToPerCategoryCalls() = runBlocking {
        // Both repositories below are built over the failing API with the app's session
        // repository.
        val api = apiFailingWholeCatalogs()
        val sessions = ServiceLocator.sessionRepository(app)
        // The cast fails the test unless allStreams succeeds despite the failing whole-catalog
        // call, and the ids must come in this order: 1001, 1002, 1101.
        assertEquals(listOf(1001, 1002, 1101), (VodRepository(api, sessions).allStreams() as ApiResult.Success).data.map { it.streamId })
        // The series repository must fall back the same way, giving 501 and 502.
        assertEquals(listOf(501, 502), (SeriesRepository(api, sessions).allStreams() as ApiResult.Success).data.map { it.seriesId })
    }
}
