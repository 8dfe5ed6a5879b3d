/*
 * Renders the storefront's search button as a composable slot that is invoked with a scope, a
 * composer and changed flags.
 */
package app.grid

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.melrelin.app.R

/** The storefront grid's search row off TV (kind 2), where there is no section bar. */
class ActionRowContent(val onClick: () -> Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            TextButton({ onClick() }) {
                Icon(Icons.Outlined.Search, contentDescription = null)
                Text(stringResource(R.string.search))
            }
        }
        // The lambda is run as a (Composer, Int) function with the caller's composer and 0 as its
        // changed bits, so the button joins the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
