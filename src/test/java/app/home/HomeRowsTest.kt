/*
 * Sets BrowseViewModel's entries, watch history and added times directly, runs refreshRows and
 * reads the resulting ui state. The tests check how the trending, top 10, new releases and
 * recommended rows are built. No user is signed in, so the view model's own loads add nothing to
 * the data fed in. Daily picks are rebuilt in the test with the same epoch-day seed.
 */
package app.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.ProviderServer
import java.time.LocalDate
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home row rules (StoreSyncCoroutine kind 1) on a view model fed directly. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRowsTest {
    private lateinit var viewModel: BrowseViewModel
    private val today = LocalDate.now().toEpochDay()

    @Before
    fun setUp() {
        // No sign-in: the view model's own loads end empty.
        ProviderServer.start()
        viewModel = BrowseViewModel(ApplicationProvider.getApplicationContext())
    }

    private fun movie(id: Int, release: String? = null) = StoreItem(id, StoreKind.MOVIE, "Filme $id", null, releaseDate = release)

    /**
     * Each call overwrites all three inputs, so nothing carries over from an earlier call. Added
     * times are keyed as movies.
     */
    private fun rows(entries: List<RatedItem>, history: List<StoreItem> = emptyList(), added: Map<Int, Long> = emptyMap()): HomeUiState {
        viewModel.entries = entries
        viewModel.items = history
        viewModel.addedAt = added.mapKeys { Pair(StoreKind.MOVIE, it.key) }
        runBlocking { viewModel.refreshRows() }
        return viewModel.uiState.value
    }

    @Test
    fun trendingIsADaySeededPickOfTheUnwatchedTop() {
        // Ratings run 0.1 to 8.0 by id, and ids 80 and 79 are watched.
        val entries = (1..80).map { RatedItem(movie(it), "A", it / 10.0) }
        val watched = listOf(movie(80), movie(79))
        val first = rows(entries, watched)
        // The sixty best unwatched titles are ids 78 down to 19. Twenty of them, shuffled with
        // today's seed, form trending.
        val top60 = entries.filter { it.item.id < 79 }.sortedByDescending { it.rating }.take(60)
        assertEquals(top60.shuffled(Random(today)).take(20).map { it.item }, first.trending)
        // A second refresh on the same day gives the same list.
        assertEquals(first.trending, rows(entries, watched).trending)
        // Top 10: rated titles only, best first.
        assertEquals((78 downTo 69).map { movie(it) }, first.top10)
    }

    @Test
    fun newReleasesByAddedTimeOnlyWhenTheyReallySpreadOverAWeek() {
        val entries = (1..6).map { RatedItem(movie(it, release = "${2000 + it}-01-01"), "A", 5.0) } +
            RatedItem(movie(7), "A", 5.0)
        // Five times spread over eight days: newest added first; items without a time are left out.
        val week = mapOf(1 to 1_000_000L, 2 to 1_000_000L + 8 * 86_400, 3 to 1_000_100L, 4 to 1_000_200L, 5 to 1_000_300L)
        // Id 2 is 8 × 86 400 s past the base, and ids 5, 4 and 3 are 300, 200 and 100 s past it.
        // So newest-first gives 2, 5, 4, 3, 1, and ids 6 and 7, with no time, are left out.
        assertEquals(listOf(2, 5, 4, 3, 1).map { movie(it, "${2000 + it}-01-01") }, rows(entries, added = week).newReleases)
        // Spread over three days: by release year instead; no year, no place.
        val days = week + (2 to 1_000_000L + 3 * 86_400)
        // With id 2 moved to three days past the base, the spread is under a week. The row then
        // follows release years 2006 down to 2001, and id 7, with no date, is dropped.
        assertEquals((6 downTo 1).map { movie(it, "${2000 + it}-01-01") }, rows(entries, added = days).newReleases)
    }

    @Test
    fun recommendedFollowsTheWatchedCategoriesElseFallsBackToADailyShuffle() {
        // Ids 1 to 4 are category A and 5 to 10 are category B, each rated by its id.
        val entries = (1..10).map { RatedItem(movie(it), if (it <= 4) "A" else "B", it.toDouble()) }
        val fallback = rows(entries)
        assertTrue(fallback.recommendedIsFallback)
        // With no history, the row holds every entry, best first, shuffled with today + 1 as the
        // seed.
        assertEquals(entries.sortedByDescending { it.rating }.shuffled(Random(today + 1)).map { it.item }, fallback.recommended)

        val related = rows(entries, history = listOf(movie(1)))
        assertFalse(related.recommendedIsFallback)
        // Having watched id 1 from A, the recommendations are the rest of A and nothing from B.
        assertEquals(setOf(2, 3, 4), related.recommended.map { (it as StoreItem).id }.toSet())
    }
}
