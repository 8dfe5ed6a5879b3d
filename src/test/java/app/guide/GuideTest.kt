package app.guide

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melrelin.app.R
import com.melrelin.app.core.data.EpgProgramme
import com.melrelin.app.testing.ProviderServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.StandInServer

/** The guide's jobs through its view model against the stand-in provider (navigation is not joined yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideTest {
    private lateinit var server: StandInServer
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = ProviderServer.start()
        ProviderServer.signIn(app, "ana")
    }

    private fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun GuideViewModel.names() = ((uiState.value.channels as? LoadedState)?.channels ?: emptyList()).map { it.name }

    @Test
    fun listsChannelsByCategoryWithNowAndNext() {
        val vm = GuideViewModel(app)
        until { vm.uiState.value.channels is LoadedState }
        assertEquals(4, vm.names().size)
        assertEquals(listOf("Notícias", "Esportes"), vm.uiState.value.categoryLabels)
        vm.selectCategory("2")
        assertEquals(listOf("Esporte Total", "Arena Premium"), vm.names())
        vm.loadPage(201, false)
        until { vm.uiState.value.epg[201] is ChannelSource.Loaded }
        val programmes = (vm.uiState.value.epg[201] as ChannelSource.Loaded).programmes
        val (now, next) = findNowAndNext(programmes, System.currentTimeMillis())
        assertEquals("Futebol ao Vivo", now?.title)
        assertEquals("Mesa Redonda", next?.title)
    }

    @Test
    fun rateLimitIsRetriedAndAFailureOffersARetry() {
        server.rateLimitNext(1)
        val vm = GuideViewModel(app)
        until { vm.uiState.value.channels is LoadedState }
        assertEquals(4, vm.names().size)

        server.setActive("ana", false)
        vm.loadChannels(forceRefresh = true)
        until { vm.uiState.value.channels is ErrorState }
        assertEquals(app.getString(R.string.error_generic), (vm.uiState.value.channels as ErrorState).message)
        server.setActive("ana", true)
        RateLimitAction(vm, 0).invoke()
        until { vm.uiState.value.channels is LoadedState }
        assertEquals(4, vm.names().size)
    }

    @Test
    fun nowAndNextChoice() {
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
        assertTrue(findNowAndNext(emptyList(), 0) == (null to null))
    }
}
