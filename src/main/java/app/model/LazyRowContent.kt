/*
 * Fills a lazy row with one slot per sidebar category, keyed by index and drawn by ItemSlot with
 * the callback.
 */
package app.model

import androidx.compose.foundation.lazy.LazyListScope

class LazyRowContent(
    val items: ArrayList<SidebarCategory>, val kind: Int, val onSelect: (SidebarCategory) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(row: LazyListScope) {
        val key = KeyedFunction(1)
        row.items(items.size, key = { index -> key(index, items[index]) }, itemContent = ItemSlot(items, kind, onSelect))
    }
}
