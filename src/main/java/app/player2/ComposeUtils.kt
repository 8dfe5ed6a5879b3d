package app.player2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.di.ServiceLocator
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.AuthRepository

/** Holder under another name for the service locator's repositories and a few app composables. */
object ComposeUtils {
    fun authRepository(context: Context): AuthRepository = ServiceLocator.authRepository(context)

    /** The live row's header in compiled form: "Ao vivo" and, with [showGuide], a button to the guide. */
    @JvmStatic
    fun LiveTabHeader(showGuide: Boolean, onOpenGuide: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(stringResource(R.string.tab_live), color = TextPrimary, style = MaterialTheme.typography.titleMedium)
                if (showGuide) TextButton({ onOpenGuide() }) { Text(stringResource(R.string.guide_title)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A form's submit button in compiled form: [label], [enabled], focused through [focusRequester]. */
    @JvmStatic
    fun SubmitButton(label: String, enabled: Boolean, focusRequester: FocusRequester, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Button({ onClick() }, Modifier.fillMaxWidth().focusRequester(focusRequester), enabled) { Text(label) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
