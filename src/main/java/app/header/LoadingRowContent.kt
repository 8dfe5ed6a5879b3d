/*
 * Renders a single loading text in the secondary store colour with the composer passed in, then
 * returns Unit. The text is the same string resource every time, and composer must be a Composer
 * or the cast fails.
 */
package app.header

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.theme.StoreColors
import com.melrelin.app.R

/** The storefront grid's loading row (kind 3). */
class LoadingRowContent(val kind: Int, val isTv: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Text(stringResource(R.string.loading), color = StoreColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
