/*
 * Draws a material3 dropdown menu item with an empty text slot, forwarding the click and using an
 * empty Modifier when none is given.
 */
package l0

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object q_2 {
    /** material3's DropdownMenuItem(onClick, modifier, enabled) in compiled form; its text lambda is not in the recovered code. */
    fun b(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?, composer: Composer, changed: Int) {
        // The click lambda's result is dropped, since DropdownMenuItem expects a Unit callback.
        val content: @Composable () -> Unit = {
            DropdownMenuItem(text = {}, onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = enabled)
        }
        // Invoked with the caller's composer and change flags 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
