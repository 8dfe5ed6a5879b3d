/*
 * Invoked as a three-argument lambda, it runs a composable block with the composer it is given.
 * That block wraps onSelect in a remembered StoreClickHandler and shows only the StoreItem entries
 * of items.
 */
package app.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.model.StoreClickHandler
import app.store2.StoreHelpers
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem

/** The storefront grid's My List row (kind 6); unavailable titles only show the toast. */
class CardRowContent(val items: List<Any?>, val isTv: Boolean, val onSelect: (Any?) -> Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            val open = remember(onSelect, context) { StoreClickHandler({ onSelect(it) }, context, 1) }
            StoreHelpers.SpotlightSection(stringResource(R.string.store_v2_my_list_action), items.filterIsInstance<StoreItem>(), isTv, open)
        }
        // Called through the compiled form of a composable lambda, which takes a Composer and
        // changed bits; 0 is passed for the bits.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
