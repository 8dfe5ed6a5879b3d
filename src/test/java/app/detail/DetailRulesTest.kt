/*
 * Checks HomeViewModel's title loading against the provider, with a session signed in before each
 * test. Each load uses a fresh view model and polls until its state leaves Initial. The caller
 * then casts that state to the loaded or error type it expects.
 */
package app.detail

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.browse.DetailError
import app.browse.HomeUiState
import app.browse.HomeViewModel
import app.browse.MovieLoaded
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.testing.ProviderServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The detail view model's rules: the art falls back to the first backdrop; errors map to their messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailRulesTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ProviderServer.start()
        ProviderServer.signIn(app, "ana")
    }

    /** Loads title [id] of [kind] into a new detail view model and returns the state it ends in. */
    private fun load(kind: StoreKind, id: Int): HomeUiState {
        // Up to 200 rounds, each moving the looper 50 ms and sleeping 20 ms. The first non-Initial
        // state is returned even if it is an error.
        val vm = HomeViewModel(app)
        vm.load(kind, id)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            vm.homeState.value.takeIf { it != HomeUiState.Initial }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$kind $id did not load")
    }

    @Test
    fun artFallsBackToTheFirstBackdrop() {
        // Title 1002's art comes from its first backdrop, while 1001 ends with no art at all.
        assertEquals("backdrops/madrugada.jpg", (load(StoreKind.MOVIE, 1002) as MovieLoaded).item.posterUrl)
        assertNull((load(StoreKind.MOVIE, 1001) as MovieLoaded).item.posterUrl)
    }

    @Test
    fun errorsMapToTooManyOrUnavailable() {
        // Only the next call is rate-limited. So the movie load fails with the too-many message,
        // and the missing series 9999 fails with the unavailable one.
        ProviderServer.server.rateLimitNext(1)
        assertEquals("Muitas solicitações. Aguarde um momento e tente novamente.", (load(StoreKind.MOVIE, 1001) as DetailError).message)
        assertEquals("Este título não está disponível.", (load(StoreKind.SERIES, 9999) as DetailError).message)
    }
}
