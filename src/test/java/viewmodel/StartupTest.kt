package viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import com.melrelin.app.testing.ProviderServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash's start job through StartupViewModel against the stand-in provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ProviderServer.start()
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
    fun withoutSessionStartsAtLogin() {
        val vm = StartupViewModel(app)
        until { vm.startDestination.value != null }
        assertEquals("login", vm.startDestination.value)
    }

    @Test
    fun savedSessionStartsAtHomeAndRechecksTheLogin() {
        ProviderServer.signIn(app, "ana")
        val sessions = ServiceLocator.sessionRepository(app)
        sessions.setEntitlement(null)
        val vm = StartupViewModel(app)
        until { vm.startDestination.value != null }
        assertEquals("home", vm.startDestination.value)
        // The background re-login with the saved session sets the entitlement again.
        until { sessions.hasEntitlement.value != null }
        assertEquals(true, sessions.hasEntitlement.value)
    }
}
