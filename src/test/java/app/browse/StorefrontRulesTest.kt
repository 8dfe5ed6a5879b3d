/*
 * Drives BrowseViewModel against a local provider server, with the test user signed in first. One
 * test calls the spotlight sync directly with prefetched rows and checks the daily pick and
 * per-category counts. The other polls the view model's state for categories, rails and failures,
 * and it moves the main looper's clock while polling so delayed retries run.
 */
package app.browse

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.store.StoreSyncCoroutine
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.ProviderServer
import java.time.Duration
import java.time.LocalDate
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.StandInServer

/** The storefront's spotlight pick and category/rail states, on its view model against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorefrontRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Starts the provider and signs the test user in. The returned server lets a test inject rate
     * limits or deactivate the account.
     */
    private fun signedIn(): StandInServer = ProviderServer.start().also { ProviderServer.signIn(app, "ana") }

    /**
     * Polls up to 500 times, each round moving the looper 100 ms and sleeping 20 ms real time,
     * then fails with AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            // Advances the main looper's clock too, so the rate-limit back-off passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun spotlightIsSixDaySeededPicksOfTheBestRatedFortyWithPosters() {
        signedIn()
        val viewModel = BrowseViewModel(app)
        // Fifty movies are rated 1 to 50. One title rated 99 has no poster and one rated 98 is
        // unavailable, so the two best-rated are exactly the ones the spotlight must skip.
        val items = (1..50).map { StoreItem(it, StoreKind.MOVIE, "Filme $it", "p$it", rating = "$it") } +
            StoreItem(99, StoreKind.MOVIE, "Sem capa", null, rating = "99") +
            StoreItem(98, StoreKind.MOVIE, "Indisponível", "p98", rating = "98", available = false)
        // Rows are keyed by id parity, and item 1 gets a blank poster. So "ímpar" holds 25 odd ids
        // plus 99 (26 titles) with p3 as its first non-blank poster, and "par" holds 25 plus 98
        // (26) with p2.
        val prefetched = items.map { Triple(if (it.id % 2 == 0) "par" else "ímpar", if (it.id == 1) " " else it.posterUrl, it) }
        // The sync object is cast to a suspending block and run on the runBlocking scope; its
        // result is the spotlight list.
        @Suppress("UNCHECKED_CAST")
        val spotlight = runBlocking {
            (StoreSyncCoroutine(viewModel, prefetched, null, 9) as suspend CoroutineScope.() -> List<StoreItem>).invoke(this)
        }
        // The best forty eligible titles are ratings 50 down to 11, each at list index rating − 1.
        val top40 = (50 downTo 11).map { items[it - 1] }
        // Shuffled with today's epoch day as the seed, the first six must equal the spotlight, so
        // the pick is stable within a day.
        assertEquals(top40.shuffled(Random(LocalDate.now().toEpochDay())).take(6), spotlight)
        // Title count and first non-blank poster per category.
        assertEquals(mapOf("ímpar" to Pair(26, "p3"), "par" to Pair(26, "p2")), viewModel.countsByKey)
    }

    @Test
    fun categoryCountsRateLimitedRailAndFailedCategories() {
        val server = signedIn()
        val viewModel = BrowseViewModel(app)
        waitFor { viewModel.state.value.categories is LoadedState }
        // The first categories' rails are prefetched for the spotlight; counts land at its end.
        waitFor { viewModel.countsByKey.isNotEmpty() }
        // Category "10" counts two titles and has no non-blank poster.
        assertEquals(Pair(2, null), viewModel.countsByKey["10"])

        // A rail whose call keeps failing ends in Error; retrying loads it.
        server.rateLimitNext(3)
        // The next three calls answer rate-limited, enough for this forced load of rail "11" to
        // give up.
        viewModel.loadStreams("11", true)
        waitFor { viewModel.state.value.rails["11"] is Error }
        // The second forced load meets no limit, so the rail fills.
        viewModel.loadStreams("11", true)
        waitFor { viewModel.state.value.rails["11"] is RailLoaded }
        assertTrue(viewModel.loadedKeys.isEmpty())

        // Categories that fail to load end in an error, not in loading for ever.
        server.setActive("ana", false)
        // Refetches the categories with the account now inactive.
        viewModel.reload()
        waitFor { viewModel.state.value.categories is ErrorState }
    }
}
