package app.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melrelin.app.testing.ProviderServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search through its view model against the stand-in provider (navigation is not joined yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ProviderServer.start()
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

    @Test
    fun matchesTitlesAndChannelsAndTheKeypadEdits() {
        val vm = SearchViewModel(app)
        until { vm.allMedia.isNotEmpty() && vm.liveChannels.isNotEmpty() }
        // Trimmed, any case, a substring of a title.
        vm.setQuery("  SERENA ")
        until { vm.state.value.titles.isNotEmpty() }
        assertEquals(listOf("Vila Serena"), vm.state.value.titles.map { it.title })
        // Channel names and EPG channel ids match too.
        vm.setQuery("arena.br")
        until { vm.state.value.channels.isNotEmpty() }
        assertEquals(listOf("Arena Premium"), vm.state.value.channels.map { it.name })
        vm.setQuery("zzz")
        until { vm.state.value.channels.isEmpty() }
        assertTrue(vm.state.value.titles.isEmpty())
        // Keypad: keys append, backspace deletes the last one.
        vm.setQuery("")
        vm.append("A")
        vm.append(" ")
        vm.backspace()
        assertEquals("A", vm.state.value.query)
    }
}
