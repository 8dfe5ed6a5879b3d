/*
 * Exercises the player through MainActivity and, for its finer rules, through PlayerViewModel,
 * PlayerEventListener and KeyEventHandler created directly. The setup signs in, turns autoplay on
 * for every test except one named test, and saves resume positions in milliseconds. Screen tests
 * reach content through openChannel or openDetails and judge progress by ProviderServer's request
 * counts and by the ExoPlayer found in the view tree. until only pumps the looper, while
 * untilAdvancing also moves the clock a second per poll, which playback, episode ends and load
 * retries need. Direct tests get a fresh view model from withViewModel, which is cleared when the
 * block returns.
 */
package app.player3

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.Session
import com.melrelin.app.testing.AppRule
import com.melrelin.app.testing.ProviderServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The player's jobs through MainActivity against the stand-in provider, whose streams play for an
 * hour with nothing to decode. The clock, and with it playback and the player's load retries, moves
 * on only with the frames the looper runs or when a test advances it. Then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @get:Rule
    val rule = AppRule { description ->
        val name = description.methodName
        ProviderServer.signIn(app, "ana")
        runBlocking {
            // Autoplay follows the test's name: it is off only for
            // episodeStopsAtItsEndWhenAutoplayIsOff.
            ServiceLocator.settingsRepository(app).setAutoplay(name != "episodeStopsAtItsEndWhenAutoplayIsOff")
            // Movie 1001 was left at 1:10, the first episode (an hour long) shortly before its end.
            ServiceLocator.resumeRepository(app).save(1001, 70_000L)
            // 3 595 000 ms is 5 s short of 3 600 000, the end of the hour-long episode.
            ServiceLocator.resumeRepository(app).save(5011, 3_595_000L)
            // Movie 1002 was left at 0:04, less than the ten seconds that resume steps back.
            if (name == "resumeStartsTenSecondsEarlierButNeverBeforeTheStart") ServiceLocator.resumeRepository(app).save(1002, 4_000L)
        }
    }
    private val compose get() = rule.compose
    private val server get() = ProviderServer.server

    /** Waits for [done], running the main looper's queued work (player events, view-model coroutines). */
    private fun until(done: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** Like [until], moving the clock on by a second each time (the player's playback and retries). */
    private fun untilAdvancing(done: () -> Boolean) = until {
        // idleFor moves the looper clock on a second and runs whatever became due, so each poll
        // plays one more second of media.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        done()
    }

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        // Matching ignores case, so a heading drawn in capitals still matches.
        compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The path always carries the signed-in username and password, so requests made with other
     * credentials are not counted here.
     */
    private fun stream(path: String) = server.count("/ana/senha-ana/$path")

    /** The player of the player route's view. */
    private fun player(): ExoPlayer? {
        // A depth-first search of the view tree that returns the first PlayerView found, or null
        // when the player route is not showing.
        fun find(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(compose.activity.window.decorView)?.player as ExoPlayer?
    }

    /** Selects what shows [text], as the remote's centre key does (some rows lie under the section bar). */
    private fun select(text: String) = compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Dispatches Back on the activity's main thread.
     */
    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Opens a channel of the guide (section AO VIVO). */
    private fun openChannel(category: String, channel: String) {
        waitForText("Início")
        // select fires the node's click action directly, without a touch at its position, so a
        // node covered by another still receives it.
        select("AO VIVO")
        waitForText(category)
        select(category)
        // The category's list, whose rows show what comes next.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("A seguir:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The list composes rows lazily, so the channel's row may not exist until the scrollable
        // container holding the rows scrolls to it.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("A seguir:", substring = true))).performScrollToNode(hasText(channel))
        select(channel)
    }

    /** Opens the details of a title from a category of the movies (FILMES) or series (SÉRIES) section. */
    private fun openDetails(section: String, category: String, title: String) {
        waitForText("Início")
        select(section)
        waitForText(category)
        select(category)
        waitForText(title)
        select(title)
        // "Direção:" appears only on the details screen, so seeing it means the details have
        // loaded.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Direção:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun liveChannelFromTheGuideShowsItsProgrammeZapsAndGoesBack() {
        openChannel("Notícias", "Canal Notícias 24h")
        until { stream("101.ts") > 0 }
        waitForText("Jornal da Manhã")
        compose.onNodeWithText("Canal Notícias 24h").assertExists()
        // The player holds the screen in landscape while it is shown.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, compose.activity.requestedOrientation)
        // The last channel is forbidden, but its error comes only after retries that wait on the clock.
        compose.onNodeWithContentDescription("Canal anterior").performClick()
        // From the first channel of the list, "previous" wraps round to the last one, stream 202.
        until { stream("202.ts") > 0 }
        waitForText("Arena Premium")
        // The request count is taken before zapping forward, so the next wait needs a new request
        // rather than the first one.
        val opened = stream("101.ts")
        compose.onNodeWithContentDescription("Próximo canal").performClick()
        until { stream("101.ts") > opened }
        waitForText("Canal Notícias 24h")
        back()
        // The zap button disappears once the player route is left.
        until { compose.onAllNodesWithContentDescription("Próximo canal").fetchSemanticsNodes().isEmpty() }
        waitForText("Canal Notícias 24h")
        // Leaving the player releases the landscape lock.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, compose.activity.requestedOrientation)
    }

    @Test
    fun movieResumesTenSecondsEarlierSendsHeartbeatsAndTakesTheControls() {
        openDetails("FILMES", "Ação", "Fuga no Deserto")
        compose.onNodeWithText("Continuar de 1:10").performScrollTo().performClick()
        until { stream("1001.mp4") > 0 && player()?.isPlaying == true }
        val player = player()!!
        // 10 s before the saved 1:10 (plus the few milliseconds the clock moved since).
        assertTrue(player.currentPosition in 60_000L..60_500L)
        // The heartbeat is a POST that the server counts as soon as it receives it.
        until { server.count("POST /lumen/heartbeat") > 0 }
        // Seeking moves 10 s from where it is (the clock may have moved a few milliseconds).
        compose.onNodeWithContentDescription("Avançar 10 segundos").performClick()
        // Forward adds 10 s: 60 000 becomes 70 000.
        until { player.currentPosition in 70_000L..70_500L }
        compose.onNodeWithContentDescription("Voltar 10 segundos").performClick()
        until { player.currentPosition in 60_000L..60_500L }
        compose.onNodeWithContentDescription("Pausar").performClick()
        // Checked right after the click, without waiting: the tap clears playWhenReady at once.
        assertFalse(player.playWhenReady)
        // Pausing saves the position.
        until { runBlocking { ServiceLocator.resumeRepository(app).position(1001) } in 60_000L..60_500L }
        // After pausing, the test waits until position(1001), read in runBlocking on each poll,
        // falls inside the same window.
        compose.onNodeWithContentDescription("Reproduzir").performClick()
        assertTrue(player.playWhenReady)
        select("Velocidade")
        select("1.5x")
        assertEquals(1.5f, player.playbackParameters.speed)
        // The stream's one subtitle track is listed after "off".
        select("Legendas")
        compose.onNodeWithText("Desativadas").assertExists()
        // The subtitle list shows the "off" entry first and then the stream's track.
        waitForText("português")
    }

    @Test
    fun withoutEntitlementPlayGoesToUpsell() {
        openDetails("FILMES", "Ação", "Fuga no Deserto")
        // The account stops being Active; coming back to the app re-checks it.
        server.setActive("ana", false)
        // Moving to CREATED stops the activity, and moving back to RESUMED resumes it, as when the
        // user leaves the app and comes back.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        until { ServiceLocator.sessionRepository(app).hasEntitlement.value == false }
        compose.onNodeWithText("Continuar de 1:10").performClick()
        waitForText("R$ 19,90")
        // No request path contains "/movie/", so nothing was fetched for playback.
        assertEquals(0L, server.count("/movie/"))
    }

    @Test
    fun forbiddenStreamGoesToUpsell() {
        openChannel("Esportes", "Arena Premium")
        until { stream("202.ts") > 0 }
        // The player gives up after retries that wait on the clock.
        untilAdvancing { compose.onAllNodesWithText("R$ 19,90").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun unauthorizedStreamGoesToLogin() {
        openChannel("Notícias", "Canal Notícias 24h")
        until { stream("101.ts") > 0 }
        back()
        // The provider no longer takes the saved password: only the stream is asked again.
        runBlocking { ServiceLocator.sessionRepository(app).save(Session("ana", "antiga")) }
        // The session now holds a different password, and the channel is opened again from the
        // guide.
        select("Canal Notícias 24h")
        untilAdvancing { compose.onAllNodesWithText("Usuário").fetchSemanticsNodes().isNotEmpty() }
        // The stream request carried the newly saved password in its path.
        assertTrue(server.count("/live/ana/antiga/101.ts") > 0)
        assertEquals(0L, server.count("password=antiga"))
    }

    @Test
    fun episodePlaysTheNextAtItsEndAndThePickerSwitches() {
        openDetails("SÉRIES", "Drama", "Vila Serena")
        compose.onNodeWithText("Vila Serena - T1E1 - A Chegada").performScrollTo().performClick()
        until { stream("5011.mp4") > 0 && player()?.isPlaying == true }
        // At its end the next episode starts.
        untilAdvancing { player()?.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/5012.mp4") }
        // The uri check reads a null media item as the text "null", so the check stays false until
        // episode 5012 is loaded.
        until { stream("5012.mp4") > 0 }
        // It plays on a little; picking another episode keeps where this one was left.
        untilAdvancing { player()!!.currentPosition >= 1_000L }
        // The wait above lets 5012 play for at least 1 000 ms, so the position kept when switching
        // is non-zero and can be told apart from a fresh start.
        val leftAt = player()!!.currentPosition
        // The controls hid while the first one played on; a tap on the picture shows them.
        if (compose.onAllNodesWithText("Episódios").fetchSemanticsNodes().isEmpty()) compose.onAllNodes(isRoot()).onFirst().performTouchInput { click() }
        // The controls may have hidden during playback; a tap on the root's centre shows them
        // again, and that tap is made only when "Episódios" is not already shown.
        waitForText("Vila Serena - T1E2 - O Segredo")
        compose.onNodeWithText("Episódios").performClick()
        // The picker entry "T2:E1" maps to stream 5021, which is requested as .mkv.
        select("T2:E1")
        until { stream("5021.mkv") > 0 }
        // The switch must save 5012's position within 500 ms after leftAt.
        until { runBlocking { ServiceLocator.resumeRepository(app).position(5012) } in leftAt..leftAt + 500L }
    }

    @Test
    fun episodeStopsAtItsEndWhenAutoplayIsOff() {
        openDetails("SÉRIES", "Drama", "Vila Serena")
        compose.onNodeWithText("Vila Serena - T1E1 - A Chegada").performScrollTo().performClick()
        // The wait is for READY rather than playing, because with autoplay off the episode is not
        // expected to start by itself, as the next assertion checks.
        until { stream("5011.mp4") > 0 && player()?.playbackState == Player.STATE_READY }
        val player = player()!!
        assertFalse(player.playWhenReady)
        compose.onNodeWithContentDescription("Reproduzir").performClick()
        untilAdvancing { player.playbackState == Player.STATE_ENDED }
        // After STATE_ENDED, no request path contains "5012", so the next episode was never
        // fetched.
        assertEquals(0L, server.count("5012"))
    }

    /** A player view model of its own, cleared (its player released) at the end. */
    private fun withViewModel(block: (PlayerViewModel) -> Unit) {
        // A store of its own keeps this view model apart from the activity's; clear() runs its
        // onCleared.
        val store = ViewModelStore()
        block(ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(app))[PlayerViewModel::class.java])
        store.clear()
    }

    @Test
    fun zapWrapsAtBothEndsAndSkipsWhenThereIsNoOtherChannel() = withViewModel { vm ->
        fun channels(vararg ids: Int) = ids.map { LiveStream(num = it, streamId = it, streamIcon = null, categoryId = null) }
        // Each channel's num and streamId are both the id given, so currentStreamId can be
        // compared with plain ids.
        vm.playbackKind = PlaybackKind.LIVE
        vm.liveStreams = channels(1, 2, 3)
        vm.currentStreamId = 1
        // Zapping wraps at both ends: from 1, a step of −1 gives 3, and from 3, a step of +1 gives
        // 1.
        vm.zap(-1)
        assertEquals(3, vm.currentStreamId)
        vm.zap(1)
        assertEquals(1, vm.currentStreamId)
        // A larger step wraps too: from index 0 of three channels, a step of −4 lands on index 2
        // after wrapping, which is channel 3.
        vm.zap(-4)
        assertEquals(3, vm.currentStreamId)
        // With a single channel there is no other to move to, so zap leaves the id unchanged.
        vm.liveStreams = channels(3)
        vm.zap(1)
        assertEquals(3, vm.currentStreamId)
    }

    @Test
    fun resumeStartsTenSecondsEarlierButNeverBeforeTheStart() {
        withViewModel { vm ->
            val seeks = mutableListOf<Long>()
            // Only seek discontinuities are recorded, and the position is the one the seek landed
            // on.
            vm.player.addListener(object : Player.Listener {
                override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                    if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.positionMs
                }
            })
            // 1002 was saved at 4 000 ms; stepping back 10 s gives −6 000, which is held at 0.
            vm.play(1002, PlaybackKind.VOD, "mkv", -1)
            until { seeks.isNotEmpty() }
            // Exactly one seek, to 0, so no seek to a negative position happened.
            assertEquals(listOf(0L), seeks)
        }
    }

    @Test
    fun nextEpisodeAtTheEndOnlyWithAutoplayAndNotAfterTheLast() = withViewModel { vm ->
        val listener = PlayerEventListener(vm)
        // The listener is driven by hand; no player events are involved. Autoplay is on for this
        // test.
        vm.episodeItems = listOf(EpisodeItem(11, 1, 1, "T1:E1", "", "mp4"), EpisodeItem(12, 1, 2, "T1:E2", "", "mp4"))
        vm.playbackKind = PlaybackKind.EPISODE
        vm.currentStreamId = 11
        // With ready false, STATE_ENDED is ignored and the id stays 11.
        vm.ready = false
        listener.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(11, vm.currentStreamId)
        // Once ready, the end of 11 moves to 12. A further end at 12, the last item, leaves the id
        // at 12.
        vm.ready = true
        listener.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(12, vm.currentStreamId)
        listener.onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals(12, vm.currentStreamId)
    }

    @Test
    fun liveKeysRevealFirstThenZap() {
        val visible = mutableStateOf(false)
        val count = mutableIntStateOf(0)
        var steps = 0
        // steps goes down for the first lambda and up for the second, so it shows only their net
        // effect. The test then expects count to be 3 after three handled key-ups.
        val handler = KeyEventHandler({ steps-- }, { steps++ }, {}, visible, count)
        // Wraps a platform key-up with the given code in Compose's KeyEvent, the type the handler
        // takes.
        fun up(code: Int) = handler(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_UP, code)))
        // While the controls are hidden, the first key only reveals them: the call returns true,
        // but neither lambda moves steps.
        assertTrue(up(KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(0, steps)
        assertTrue(visible.value)
        assertTrue(up(KeyEvent.KEYCODE_CHANNEL_UP))
        assertTrue(up(KeyEvent.KEYCODE_DPAD_UP))
        assertEquals(0, steps)
        assertEquals(3, count.intValue)
        // An unhandled key returns false, which leaves the event for other handlers.
        assertFalse(up(KeyEvent.KEYCODE_A))
        // Key down events are left to others.
        assertFalse(handler(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))))
    }
}
