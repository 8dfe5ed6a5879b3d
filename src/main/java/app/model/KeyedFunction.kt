/*
 * Kinds 0 and 1 key by index alone, kind 6 joins the index with the stream id, and the remaining
 * kinds key by the item's own identity.
 */
package app.model

import app.browse.CategoryCard
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.StoreItem

// Builds lazy list item keys from an item's index and value.
class KeyedFunction(kind: Int) : (Any?, Any?) -> Any {
    val kind = kind
    override fun invoke(a: Any?, b: Any?): Any = when (kind) {
        0 -> a as Int
        1 -> a as Int
        // A stream without an id at index 3 gives "3_-1".
        6 -> (b as LiveStream).let { s -> "${a as Int}_${s.streamId ?: -1}" }
        7 -> (b as StoreItem).let { "${it.kind.name}_${it.id}" }
        11 -> "cat_${(b as CategoryCard).id}"
        else -> (b as StoreItem).let { "${it.kind.name}_${it.id}" }
    }
}
