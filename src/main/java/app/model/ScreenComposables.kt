package app.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Settings composables in compiled form; each runs in a restart group whose recomposition replays
 * the call through TextActionHandler (variant 0 button, 1 control).
 */
object ScreenComposables {
    /** A full-width tappable row showing [text], in the error colour when [warning]. */
    @JvmStatic
    fun SettingsButton(text: String, warning: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        restartable(composer, -1023421846, TextActionHandler(text, warning, onClick, changed, 0)) {
            Text(
                text,
                color = if (warning) AppColors.error else AppColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
            )
        }

    /** A switch row labelled [text] showing [checked]; a tap anywhere runs [onToggle]. */
    @JvmStatic
    fun SettingsControl(text: String, checked: Boolean, onToggle: () -> Any?, composer: Composer, changed: Int) =
        restartable(composer, 1734520911, TextActionHandler(text, checked, onToggle, changed, 1)) {
            Row(
                Modifier.fillMaxWidth().clickable { onToggle() }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                Switch(checked = checked, onCheckedChange = { onToggle() })
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun restartable(composer: Composer, key: Int, scope: Any, content: @Composable () -> Unit) {
        val c = composer.startRestartGroup(key)
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(scope as (Composer, Int) -> Unit)
    }
}
