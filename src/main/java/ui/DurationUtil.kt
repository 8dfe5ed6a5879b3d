/*
 * Gives compiled-form callers two entry points. stringResource reads LocalContext with k and
 * returns that context's string for id. storeItemCard composes a StoreCard into the caller's
 * composer, choosing each optional argument from the default bit mask. onClick is wrapped so its
 * Any? result is dropped.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import app.cards.StoreCard
import com.melrelin.app.core.data.StoreItem
import o0.k

/** Holder of app composables and helpers called in compiled form as `DurationUtil.x`. */
object DurationUtil {
    /** androidx.compose.ui.res.stringResource(id): the string of the composition's context. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composer.k(LocalContext).resources.getString(id)

    /**
     * [StoreCard] in compiled form; a set bit of [default] (2 = modifier, 3 = focusRequester, 5 =
     * onRemove) takes the card's default instead of the value passed.
     */
    @JvmStatic
    fun storeItemCard(
        item: StoreItem,
        compact: Boolean,
        modifier: Modifier?,
        focusRequester: FocusRequester?,
        onClick: (Any?) -> Any?,
        onRemove: ((Boolean) -> Unit)?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // For example, default 44 (4 + 8 + 32) gives Modifier, no focus requester and no remove
        // action. With bit 4 clear, modifier must be non-null because of the !! assertion.
        val card: @Composable () -> Unit = {
            StoreCard(
                item,
                compact,
                if (default and 4 != 0) Modifier else modifier!!,
                if (default and 8 != 0) null else focusRequester,
                { onClick(it) },
                if (default and 32 != 0) null else onRemove,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit)(composer, 0)
    }
}
