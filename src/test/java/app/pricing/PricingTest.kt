package app.pricing

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.melrelin.app.testing.ProviderServer
import guide.ModalDialog
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.StandInServer

/** The paywall's cheapest-price rule through PricingViewModel against the stand-in provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PricingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun cheapestPricedPlanShowsPerMonth() {
        ProviderServer.start()
        val vm = PricingViewModel(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ModalDialog({}, {}, vm) }
        // The server's plans cost 0 (skipped), 1990 and 3490 cents.
        compose.waitUntil(10_000) { vm.priceLabel.value != null }
        compose.onNodeWithText("R$ 19,90").assertExists()
        compose.onNodeWithText("/mês").assertExists()
    }

    @Test
    fun noPlansNoPrice() {
        val data = Files.createTempDirectory("plans")
        Files.writeString(data.resolve("plans.json"), "[]")
        val server = StandInServer(data, 0).start()
        System.setProperty("drop.provider.url", server.url())
        try {
            val vm = PricingViewModel(app)
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            check(server.count("/lumen/plans") == 1L)
            assertNull(vm.priceLabel.value)
        } finally {
            server.stop()
        }
    }
}
