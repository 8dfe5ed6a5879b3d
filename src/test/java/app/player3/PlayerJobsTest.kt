package app.player3

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.AuthEventBus
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.StandInServer

/** The player's jobs through its view model, against the stand-in provider (navigation not joined yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server.reset()
        System.setProperty("drop.provider.url", server.url())
        server.setActive("ana", true)
        runBlocking { ServiceLocator.authRepository(app).login("ana", "senha-ana") }
    }

    /**
     * Runs the main looper until [done] holds (the player loads on its own threads). The clock
     * moves with it, so delayed work (media3's load retries) runs too.
     */
    private fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun watchLiveChannelAndZap() {
        val vm = PlayerViewModel(app)
        waitFor("channels") { vm.channels.value.size == 4 }
        // The placeholder stream soon ends in an error, so every state shown is kept.
        val shown = mutableListOf<PlayerUiState>()
        vm.viewModelScope.launch { vm.uiState.collect { shown += it } }
        vm.play(101, PlaybackKind.LIVE, null, -1)
        waitFor("live stream request") { server.count("/live/ana/senha-ana/101.ts") > 0 }
        waitFor("channel state") { shown.any { it is ScreenConfig && it.channel?.streamId == 101 } }
        // Previous from the first channel wraps to the last one, next wraps back.
        vm.zap(-1)
        waitFor("last channel") { server.count("/live/ana/senha-ana/202.ts") > 0 }
        vm.zap(1)
        waitFor("first channel again") { server.count("/live/ana/senha-ana/101.ts") > 1 }
        assertEquals(101, vm.currentStreamId)
        // Controls: speed and pause change the player's state.
        vm.setSpeed(1.5f)
        assertEquals(1.5f, vm.player.playbackParameters.speed)
        vm.player.play()
        vm.togglePlayPause()
        assertFalse(vm.player.playWhenReady)
    }

    @Test
    fun playMovieResumesAndSendsHeartbeats() {
        runBlocking { ServiceLocator.resumeRepository(app).save(1001, 70_000L) }
        val vm = PlayerViewModel(app)
        vm.play(1001, PlaybackKind.VOD, "mp4", -1)
        waitFor("movie request") { server.count("/movie/ana/senha-ana/1001.mp4") > 0 }
        // Resume starts 10 s before the saved position.
        assertEquals(60_000L, vm.player.currentPosition)
        // The heartbeat runs while playing.
        val listener = PlayerEventListener(vm)
        listener.onIsPlayingChanged(true)
        waitFor("heartbeat") { server.count("/lumen/heartbeat") > 0 }
        listener.onIsPlayingChanged(false)
        assertTrue(vm.heartbeatJob == null)
    }

    @Test
    fun forbiddenStreamLeadsToUpsell() {
        val vm = PlayerViewModel(app)
        val event = GlobalEvents.next()
        vm.play(1101, PlaybackKind.VOD, "mp4", -1)
        waitFor("upsell") { event.isCompleted }
        assertEquals(AuthEvent.UpsellRequired, event.getCompleted())
        assertTrue(vm.uiState.value is ErrorState)
    }

    @Test
    fun autoplayPlaysNextEpisodeOnlyWhenOn() {
        val vm = PlayerViewModel(app)
        vm.play(5011, PlaybackKind.EPISODE, "mp4", 501)
        waitFor("episodes") { vm.episodes.value.size > 1 }
        val listener = PlayerEventListener(vm)
        vm.ready = false
        listener.onPlaybackStateChanged(androidx.media3.common.Player.STATE_ENDED)
        assertEquals(5011, vm.currentStreamId)
        vm.ready = true
        listener.onPlaybackStateChanged(androidx.media3.common.Player.STATE_ENDED)
        assertEquals(vm.episodes.value[1].id, vm.currentStreamId)
    }

    @Test
    fun liveKeysRevealFirstThenZap() {
        val visible = mutableStateOf(false)
        val count = mutableIntStateOf(0)
        var steps = 0
        val handler = KeyEventHandler({ steps-- }, { steps++ }, {}, visible, count)
        fun up(code: Int) = handler(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_UP, code)))
        assertTrue(up(KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(0, steps)
        assertTrue(visible.value)
        assertTrue(up(KeyEvent.KEYCODE_CHANNEL_UP))
        assertTrue(up(KeyEvent.KEYCODE_DPAD_UP))
        assertEquals(0, steps)
        assertEquals(3, count.intValue)
        assertFalse(up(KeyEvent.KEYCODE_A))
        // Key down events are left to others.
        assertFalse(handler(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))))
    }

    private object GlobalEvents {
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        fun next() = kotlinx.coroutines.GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            AuthEventBus.events.first { it != AuthEvent.SessionExpired }
        }
    }

    companion object {
        private val server: StandInServer by lazy { StandInServer(Paths.get("stubs/provider-data"), 0).start() }
    }
}
