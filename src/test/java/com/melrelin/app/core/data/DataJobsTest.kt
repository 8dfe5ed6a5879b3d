/*
 * Runs the data layer through ServiceLocator's repositories against a provider server that is
 * started afresh before each test. It checks login results, session storage, the 401 event,
 * catalog caching and shared requests, titles and EPG, per-account My List and resume data,
 * settings, watch history, plans and the heartbeat. The server's controls shape each case:
 * rateLimitNext makes coming replies 429, delay slows replies, setActive and signIn set account
 * state, and count and requests read back what the app sent.
 */
package com.melrelin.app.core.data

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.testing.ProviderServer
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import provider.StandInServer

/** The data jobs through the app's ServiceLocator against the stand-in provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataJobsTest {
    private lateinit var server: StandInServer
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = ProviderServer.start()
    }

    @Test
    fun logIn() = runBlocking {
        val auth = ServiceLocator.authRepository(app)
        val sessions = ServiceLocator.sessionRepository(app)
        // A wrong password first, then one rate-limited reply, then the right password, each
        // mapped to its own result.
        assertEquals(LoginResult.InvalidCredentials, auth.login("ana", "errada"))
        server.rateLimitNext(1)
        assertEquals(LoginResult.RateLimited, auth.login("ana", "senha-ana"))
        // Shipped accounts are not Active: no session, no entitlement.
        assertEquals(LoginResult.AccountInactive("Expired"), auth.login("ana", "senha-ana"))
        assertNull(sessions.current())
        assertEquals(false, sessions.hasEntitlement.value)

        // ProviderServer.signIn succeeds where a plain login was inactive, and it grants
        // entitlement.
        assertTrue(ProviderServer.signIn(app, "ana") is LoginResult.Success)
        assertEquals(true, sessions.hasEntitlement.value)
        // Without AndroidKeyStore the session lands in the plain fallback file and loads again.
        assertEquals("ana", app.getSharedPreferences("drop_session_plain", 0).getString("username", null))
        // A fresh SessionRepository reads the saved credentials back.
        assertEquals(Session("ana", "senha-ana"), SessionRepository(app).load())
    }

    @Test
    fun logInWithoutServer() = runBlocking {
        // Binding port 0 picks a free port, and closing it at once leaves nothing listening there,
        // so the login below fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("drop.provider.url", "http://127.0.0.1:$closedPort")
        assertTrue(ServiceLocator.authRepository(app).login("ana", "senha-ana") is LoginResult.Network)
    }

    @Test
    fun api401PublishesSessionExpiredUnlessMarked() = runBlocking {
        val events = mutableListOf<AuthEvent>()
        // Started undispatched, the collector subscribes before the first request. Under
        // runBlocking's single thread, a dispatched launch would not start until the test
        // suspends.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { AuthEventBus.events.collect { events += it } }
        val client = OkHttpClient.Builder().addInterceptor(AuthStatusInterceptor()).build()
        val url = "${server.url()}/player_api.php?username=ana&password=errada"
        // The marked request gets a 401 for the wrong password but publishes nothing; only the
        // unmarked one publishes SessionExpired.
        client.newCall(Request.Builder().url(url).header("X-Drop-No-Auth-Event", "1").build()).execute().close()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        // Yielding lets the collector take the event before it is cancelled.
        yield()
        collector.cancel()
        assertEquals(listOf<AuthEvent>(AuthEvent.SessionExpired), events)
    }

    @Test
    fun catalogsAreCachedSharedAndRetried() = runBlocking {
        ProviderServer.signIn(app, "bruno")
        val catalog = ServiceLocator.catalogRepository(app)
        // Concurrent callers share one request, and later calls read the cache.
        server.delay(200)
        val results = (1..3).map { async(Dispatchers.IO) { catalog.liveCategories() } }.awaitAll()
        server.delay(0)
        assertEquals(listOf("Notícias", "Esportes"), (results[2] as ApiResult.Success).data.map { it.categoryName })
        catalog.liveCategories()
        // Three concurrent calls plus one later call made a single categories request.
        assertEquals(1, server.count("action=get_live_categories"))
        // An error is not cached.
        server.rateLimitNext(1)
        assertEquals(ApiResult.RateLimited, catalog.allLiveStreams())
        // The call after the 429 reaches the server again and succeeds with 4 channels, so the
        // failure was not cached.
        assertEquals(4, (catalog.allLiveStreams() as ApiResult.Success).data.size)
        // 429 is retried.
        server.rateLimitNext(1)
        // One 429 and then a success: retryOnRateLimit returns the second attempt.
        val sports = retryOnRateLimit { catalog.liveStreams("2") } as ApiResult.Success
        assertEquals(listOf(201, 202), sports.data.map { it.streamId })
        // A channel without an EPG id reads as "".
        assertEquals("", (catalog.allLiveStreams() as ApiResult.Success).data[1].epgChannelId)

        val vod = ServiceLocator.vodRepository(app)
        assertEquals(2, (vod.categories() as ApiResult.Success).data.size)
        assertEquals(2, (vod.streams("10") as ApiResult.Success).data.size)
        assertEquals(3, (vod.allStreams() as ApiResult.Success).data.size)
        val series = ServiceLocator.seriesRepository(app)
        assertEquals("Drama", (series.categories() as ApiResult.Success).data.single().categoryName)
        assertEquals(listOf(501, 502), (series.allStreams() as ApiResult.Success).data.map { it.seriesId })
    }

    @Test
    fun titleInfoAndShortEpg() = runBlocking {
        ProviderServer.signIn(app, "bruno")
        val vod = ServiceLocator.vodRepository(app)
        assertEquals("Marta Souza", (vod.details(1001) as ApiResult.Success).data.director)
        val movie = (vod.info(1002) as ApiResult.Success).data
        assertEquals(1002, movie.movieData?.streamId)
        assertEquals("6.1", movie.info?.rating)
        // An unknown title id comes back as Error.
        assertTrue(vod.info(9999) is ApiResult.Error)

        val series = (ServiceLocator.seriesRepository(app).info(501) as ApiResult.Success).data
        // Episodes are keyed by season number as a string.
        assertEquals(listOf(1, 2), series.episodes?.get("1")?.map { it.episodeNum })
        assertEquals("5021", series.episodes?.get("2")?.single()?.id)

        val epg = (ServiceLocator.epgRepository(app).shortEpg(101, limit = 2) as ApiResult.Success).data
        assertEquals(listOf("Jornal da Manhã", "Economia Hoje"), epg.map { it.title })
        val now = System.currentTimeMillis() / 1000
        // Start and stop are epoch seconds; the first entry is flagged as current and spans now.
        assertTrue(epg[0].markedNow && epg[0].startSeconds!! <= now && now < epg[0].stopSeconds!!)
        // The short EPG request was sent exactly once.
        assertEquals(1, server.count("stream_id=101&limit=2"))
    }

    @Test
    fun myListAndResumeArePerAccount() = runBlocking {
        val item = StoreItem(1001, StoreKind.MOVIE, "Fuga no Deserto", null)
        val myList = ServiceLocator.myListRepository(app)
        val resume = ServiceLocator.resumeRepository(app)
        // Writes unscoped legacy keys, an items list and a position, which purgeLegacy must remove
        // later.
        app.myListDataStore.edit { it[stringPreferencesKey("items")] = StoreItemJson.encode(listOf(item)) }
        app.resumeDataStore.edit { it[longPreferencesKey("pos_42")] = 5L }

        ProviderServer.signIn(app, "ana")
        // Toggling flips membership, so the item is removed first if present and the next toggle
        // adds it.
        if (myList.contains(1001, StoreKind.MOVIE)) myList.toggle(item)
        myList.toggle(item)
        assertTrue(myList.contains(1001, StoreKind.MOVIE))
        resume.save(1001, 90_000L)
        assertEquals(90_000L, resume.all()[1001])

        ProviderServer.signIn(app, "bruno")
        // Another account sees neither the list entry nor the position, which reads as 0 when
        // absent.
        assertFalse(myList.contains(1001, StoreKind.MOVIE))
        assertEquals(0L, resume.position(1001))
        resume.save(1002, 1_000L)
        // clear empties only this account's positions, as the first account's 90,000 still returns
        // below.
        resume.clear()
        assertEquals(emptyMap<Int, Long>(), resume.all())

        ProviderServer.signIn(app, "ana")
        assertEquals(90_000L, resume.position(1001))
        myList.purgeLegacy()
        resume.purgeLegacy()
        val keys = app.resumeDataStore.data.first().asMap().keys.map { it.name }
        assertFalse("pos_42" in keys)
        // Positions are stored under keys of the form pos_<account>_<id>.
        assertTrue("pos_ana_1001" in keys)
        assertNull(app.myListDataStore.data.first()[stringPreferencesKey("items")])
        // The item is still in the first account's list, so this toggle removes it.
        myList.toggle(item)
        assertFalse(myList.contains(1001, StoreKind.MOVIE))
    }

    @Test
    fun settingsAndWatchHistory() = runBlocking {
        val settings = ServiceLocator.settingsRepository(app)
        // Each pass writes values opposite to the previous pass, so every read proves that a write
        // took effect.
        for (on in listOf(true, false)) {
            settings.setReduceMotion(on)
            settings.setAutoplay(!on)
            settings.setSubtitles(on)
            settings.setQuality(if (on) VideoQuality.HD else VideoQuality.UHD)
            val read = listOf(settings.reduceMotion.first(), settings.autoplay.first(), settings.subtitles.first(), settings.quality.first())
            assertEquals(listOf(on, !on, on, if (on) VideoQuality.HD else VideoQuality.UHD), read)
        }

        ProviderServer.signIn(app, "bruno")
        val history = ServiceLocator.watchHistoryRepository(app)
        val a = StoreItem(1001, StoreKind.MOVIE, "Fuga no Deserto", null)
        val b = StoreItem(501, StoreKind.SERIES, "Vila Serena", null, resumeId = 5012)
        history.record(a)
        history.record(b)
        // Recording a title already in the history does not add a second entry.
        history.record(a)
        assertEquals(listOf(a, b), history.items.first())
        history.clear()
        assertEquals(emptyList<StoreItem>(), history.items.first())
    }

    @Test
    fun plansAndHeartbeat() = runBlocking {
        assertEquals(1990, ServiceLocator.plansRepository(app).cheapestPriceCents())
        ServiceLocator.xtreamApi().heartbeat(HeartbeatRequest("bruno", 101))
        // The server logs each request as method, path and body; exactly one heartbeat was sent,
        // with these fields as JSON.
        assertEquals(listOf("POST /lumen/heartbeat {\"username\":\"bruno\",\"streamId\":101}"), server.requests().filter { "heartbeat" in it })
    }
}
