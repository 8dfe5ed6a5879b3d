/*
 * Fills a lazy column with one slot per sidebar category, keyed by index and drawn by
 * ToggleItemSlot with the selectable flag and callback.
 */
package app.model

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnContent(
    val items: ArrayList<SidebarCategory>, val kind: Int, val selectable: Boolean, val onSelect: (SidebarCategory) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(column: LazyListScope) {
        val key = KeyedFunction(0)
        column.items(items.size, key = { index -> key(index, items[index]) }, itemContent = ToggleItemSlot(items, kind, selectable, onSelect))
    }
}
