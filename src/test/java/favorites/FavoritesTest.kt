package favorites

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.ProviderServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My List and Continue watching through the favorites view model (navigation is not joined yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun myListAndOnlyStartedTitlesInContinueWatching() {
        ProviderServer.start()
        ProviderServer.signIn(app, "ana")
        val movie = StoreItem(1001, StoreKind.MOVIE, "Fuga no Deserto", null)
        val series = StoreItem(501, StoreKind.SERIES, "Vila Serena", null, resumeId = 9001)
        runBlocking {
            ServiceLocator.myListRepository(app).toggle(movie)
            ServiceLocator.myListRepository(app).toggle(series)
            // The series resumes through its resumeId; the movie was watched to position 0.
            ServiceLocator.resumeRepository(app).save(9001, 120_000)
            ServiceLocator.resumeRepository(app).save(1001, 0)
            ServiceLocator.watchHistoryRepository(app).record(movie)
            ServiceLocator.watchHistoryRepository(app).record(series)
        }
        val vm = FavoritesViewModel(app)
        until { vm.favorites.value.myList.size == 2 && vm.favorites.value.continueWatching.isNotEmpty() }
        assertEquals(setOf(movie, series), vm.favorites.value.myList.toSet())
        assertEquals(listOf(series), vm.favorites.value.continueWatching)
    }
}
