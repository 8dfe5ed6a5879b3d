/*
 * Draws a switch row inside a composition supplied by the caller. The content is built as a
 * composable lambda and run with the given Composer, and the changed argument is never used.
 */
package app.store2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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

/** A switch row with a title over a description; a tap anywhere runs [onToggle]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DescribedSwitchRow(title: String, description: String, checked: Boolean, onToggle: () -> Any?, composer: Composer, changed: Int) {
    // The row's tap and the switch's own change both call onToggle and drop the value the switch
    // reports. The handler must therefore flip the setting from its own current value, and the
    // switch moves only when a new checked value arrives.
    val content: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().clickable { onToggle() }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text column has weight 1, so the switch stays at the row's end and a long
            // description wraps instead of pushing it away.
            Column(Modifier.weight(1f)) {
                Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
                Text(description, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            }
            Switch(checked = checked, onCheckedChange = { onToggle() })
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
