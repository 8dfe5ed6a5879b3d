/*
 * Draws two settings-screen pieces, a heading and a selectable option row. Each method builds its
 * content as a composable lambda and calls it at once with the caller's composer, so its nodes
 * land in the caller's current group. The heading picks headlineSmall when landscape and
 * titleMedium otherwise. The row is clickable and can take focus, and shows a check mark or a
 * same-size blank to mark the current choice.
 */
package m9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.settings.ui.SettingsOption
import app.theme.TextPrimary

/** R8 static-merge holder of app composables, in compiled form. */
object a_2 {
    /** A section header: [text], larger on a wide ([landscape]) screen. */
    @JvmStatic
    fun s(text: String, landscape: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(text, color = TextPrimary, style = if (landscape) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.titleMedium)
        }
        // Calling with 0 marks every captured value as uncertain, so the content is compared
        // rather than skipped; the caller's [changed] bits are not forwarded.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A settings choice row: [option]'s label, checked when [selected]; [requester] focuses it. */
    @JvmStatic
    fun m(option: SettingsOption, selected: Boolean, onClick: () -> Any?, requester: FocusRequester, composer: Composer, changed: Int) {
        // Modifier order matters: focusRequester comes before focusable so the requester reaches
        // this row's focus target, and clickable comes before padding so the 12 dp inset area also
        // takes clicks.
        val content: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().focusRequester(requester).clickable { onClick() }.focusable().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the label all width left after the trailing mark, which pins the
                // check or blank to the row's end.
                Text(option.label, color = TextPrimary, modifier = Modifier.weight(1f))
                // 12 dp padding on every side makes a 24 × 24 dp blank, the same as a default
                // Material icon, so the label's width does not change when the selection moves.
                if (selected) Icon(Icons.Outlined.Check, null, tint = TextPrimary) else Spacer(Modifier.padding(12.dp))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
