/*
 * Sets an int state and draws two home-screen pieces: the search button and a dropdown menu entry.
 * Both composables are built as lambdas and run at once with the caller's composer, with changed
 * 0, so the caller's change bits are not used.
 */
package n1

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import app.components.SearchButton

/** R8 static-merge holder (package of androidx.compose.ui.graphics.vector); its members hand on to the libraries and the app. */
object u_2 {
    /** MutableIntState.setIntValue(value). */
    @JvmStatic
    fun n(value: Int, state: MutableIntState) {
        // The write goes through the snapshot system, so composables that read intValue are
        // scheduled to recompose.
        state.intValue = value
    }

    /** The home's search button in compiled form; in compact mode it takes [focusRequester]. */
    @JvmStatic
    fun q(compact: Boolean, focusRequester: FocusRequester, onClick: () -> Any?, composer: Composer, changed: Int) {
        // Outside compact mode the button gets null, so it is not attached to [focusRequester] and
        // requesting focus on it does not reach this button.
        val content: @Composable () -> Unit = { SearchButton({ onClick() }, if (compact) focusRequester else null) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A menu entry with [icon] and [label] in compiled form; [enabled] off greys it out. */
    @JvmStatic
    fun u(icon: ImageVector, label: String, enabled: Boolean, onAction: () -> Any?, composer: Composer, changed: Int) {
        // The leading icon has a null content description, so accessibility services skip it and
        // read only the label. Whatever onAction returns is discarded.
        val content: @Composable () -> Unit = {
            DropdownMenuItem(text = { Text(label) }, onClick = { onAction() }, leadingIcon = { Icon(icon, null) }, enabled = enabled)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
