/*
 * Supplies one lazy grid cell: it looks up items[index], casts it to StoreItem and runs StoreCard
 * with the given composer, passing clicks to onClick. Every entry must be a StoreItem; anything
 * else fails with ClassCastException.
 */
package app.guide

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.StoreCard
import com.melrelin.app.core.data.StoreItem

/** Grid item content in compiled form: the card of item `index` of [items]; a click hands it to [onClick]. */
class m0_2(private val items: List<Any?>, private val onClick: (Any?) -> Unit) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index] as StoreItem
        val content: @Composable () -> Unit = { StoreCard(item, false, Modifier.fillMaxWidth(), onClick = { onClick(it) }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
