/*
 * Draws the settings rows and list straight against a Composer. Each public function opens a
 * restart group under its own key, runs its UI inside it, and registers a handler object built
 * from the same arguments; when state read inside the group changes, Compose calls that handler,
 * which calls the function again. The changed and defaults ints are handed to those handlers
 * untouched, and only SettingsRowList reads defaults itself. Call these only during composition,
 * with the caller's current composer.
 */
package app.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.settings.ui.SettingsOption
import app.theme.AppColors
import m9.a_2

/**
 * Settings composables in compiled form; each runs in a restart group whose recomposition replays
 * the call through its handler (TextActionHandler variant 0 button, 1 control; ItemsListHandler;
 * RetryHandler).
 */
object ScreenComposables {
    /** A full-width tappable row showing [text], in the error colour when [warning]. */
    @JvmStatic
    fun SettingsButton(text: String, warning: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        restartable(composer, -1023421846, TextActionHandler(text, warning, onClick, changed, 0)) {
            // Padding comes after clickable, so the padded area also takes the tap. The value
            // onClick returns is ignored.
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
            // Both the row and the Switch call onToggle and discard the Switch's new value, so the
            // caller owns checked and must flip it; nothing here changes it.
            Row(
                Modifier.fillMaxWidth().clickable { onToggle() }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label the remaining width, which pushes the Switch to the
                // end of the row.
                Text(text, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                Switch(checked = checked, onCheckedChange = { onToggle() })
            }
        }

    /**
     * A list of [items] (SettingsOption) with a check on the [selectedIndex]th, which takes the
     * focus; a click hands the row's index to [onItemActivated]. Bit 3 of [defaults] takes no
     * modifier, bit 4 no padding.
     */
    @JvmStatic
    fun SettingsRowList(
        items: ArrayList<*>, selectedIndex: Int, onItemActivated: (Any?) -> Any?, modifier: Modifier?, contentPadding: PaddingValues?,
        composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, 408372262, ItemsListHandler(items, selectedIndex, onItemActivated, modifier, contentPadding, changed, defaults)) {
        // One requester shared by whichever row is selected; it is remembered so the focus effect
        // below targets the same object across recompositions.
        val focus = remember { FocusRequester() }
        // A set bit 3 (value 8) in defaults forces the plain Modifier even when one is passed, and
        // a null modifier also falls back to it. Example: defaults = 24 sets bits 3 and 4 and
        // drops both the modifier and the padding.
        LazyColumn(
            if (defaults and 8 != 0) Modifier else modifier ?: Modifier,
            contentPadding = if (defaults and 16 != 0) PaddingValues(0.dp) else contentPadding ?: PaddingValues(0.dp),
        ) {
            // Without explicit keys, rows and their remembered requesters follow the position, not
            // the option.
            itemsIndexed(items) { index, option ->
                val own = remember { FocusRequester() }
                // The selected row receives the shared requester and every other row its own. The
                // cast throws if an item is not a SettingsOption, and the row callback passes the
                // index, not the option, to onItemActivated.
                a_2.m(option as SettingsOption, index == selectedIndex, { onItemActivated(index) }, if (index == selectedIndex) focus else own, currentComposer, 0)
            }
        }
        // Focus is requested again each time selectedIndex changes. runCatching absorbs the
        // exception requestFocus throws when no node holds the requester, as when the selected row
        // is off screen or no row has that index.
        LaunchedEffect(selectedIndex) { runCatching { focus.requestFocus() } }
    }

    /**
     * A settings choice row: [option]'s label, checked when [selected]; a tap runs [onClick] only
     * when [enabled], otherwise the row is dimmed.
     */
    @JvmStatic
    fun SettingsOptionRow(option: SettingsOption, selected: Boolean, enabled: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        restartable(composer, -605217938, RetryHandler(option, selected, enabled, onClick, changed)) {
            // clickable(enabled) keeps the row in place but ignores taps while disabled.
            Row(
                Modifier.fillMaxWidth().clickable(enabled) { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dimmed colour tints both the label and the check icon, so a disabled
                // selected row stays consistent.
                val color = if (enabled) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.38f)
                Text(option.label, color = color, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                if (selected) Icon(Icons.Outlined.Check, null, tint = color)
            }
        }

    /**
     * Opens a restart group under key, runs content with the group's composer and changed = 0,
     * then attaches scope as the group's recompose callback.
     */
    @Suppress("UNCHECKED_CAST")
    private fun restartable(composer: Composer, key: Int, scope: Any, content: @Composable () -> Unit) {
        val c = composer.startRestartGroup(key)
        (content as (Composer, Int) -> Unit)(c, 0)
        // endRestartGroup returns null when nothing in content read state; then no scope is kept
        // and the group never restarts on its own. scope must be a two-argument function, because
        // the unchecked cast checks nothing more.
        c.endRestartGroup()?.updateScope(scope as (Composer, Int) -> Unit)
    }
}
