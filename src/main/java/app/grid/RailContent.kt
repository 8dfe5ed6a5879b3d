/*
 * Supplies the storefront grid's spotlight slot, passing its items, kind and TV flag to
 * StoreHelpers.StoreSpotlight.
 */
package app.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.store2.StoreHelpers
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** The storefront grid's spotlight row. */
class RailContent(val items: List<Any?>, val kind: StoreKind, val isTv: Boolean, val onSelect: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Entries that are not StoreItem are dropped before the spotlight, and a selection is
        // handed back to onSelect unchanged.
        val content: @Composable () -> Unit = {
            StoreHelpers.StoreSpotlight(items.filterIsInstance<StoreItem>(), kind, isTv) { onSelect(it) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
