/*
 * Acts as a composable lambda for one storefront grid row. When invoked with a Composer, it draws
 * the categories section header carrying the error message, and the header's action calls onRetry.
 */
package app.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.browse.ErrorState
import app.store2.StoreHelpers
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreKind

/** The storefront grid's row for categories that failed to load (kind 2), with a retry. */
class ErrorRowContent(val storeKind: StoreKind, val state: ErrorState, val onRetry: () -> Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            StoreHelpers.SectionHeader(stringResource(R.string.store_categories), state.message) { onRetry() }
        }
        // Runs the composable content inside the caller's composition by passing it the Composer
        // it received and a changed mask of 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
