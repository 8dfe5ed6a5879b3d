/*
 * Checks PlayerSettingsViewModel's rules directly, without the UI. It covers the values the view
 * model reports before anything is written, and that clearing user data removes resume positions
 * only for the account currently held in its session.
 */
package app.settings.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.VideoQuality
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSettingsRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun defaultsBeforeAnyWrite() {
        val viewModel = PlayerSettingsViewModel(app)
        assertEquals(false, viewModel.reduceMotionState.value)
        assertEquals(true, viewModel.autoplayState.value)
        assertEquals(false, viewModel.subtitlesState.value)
        assertEquals(VideoQuality.AUTO, viewModel.qualityState.value)
    }

    @Test
    fun clearRemovesOnlyThisAccountsPositions() = runBlocking {
        val viewModel = PlayerSettingsViewModel(app)
        viewModel.session.save(Session("ana", "pw"))
        // Position 60,000 for title 7 under the first account, then 90,000 for the same title
        // under the second.
        viewModel.resume.save(7, 60_000L)
        viewModel.session.save(Session("bia", "pw"))
        viewModel.resume.save(7, 90_000L)

        // Runs with the second account signed in, so its 90,000 drops to 0, while switching back
        // still finds the first account's 60,000.
        ClearUserDataAction(viewModel, 0).invoke(this)
        assertEquals(0L, viewModel.resume.position(7))
        viewModel.session.save(Session("ana", "pw"))
        assertEquals(60_000L, viewModel.resume.position(7))
    }
}
