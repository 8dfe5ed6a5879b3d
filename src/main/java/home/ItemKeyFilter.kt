/*
 * Filters scored entries by whether their (kind, id) pair is in a set, either excluding or keeping
 * those entries.
 */
package home

import app.home.RatedItem

/**
 * Predicate over scored entries by their (kind, id) key: kind 0 keeps the entries whose key is not
 * in [keys], any other kind those whose key is.
 */
class ItemKeyFilter(private val keys: Set<*>, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean {
        val item = (entry as RatedItem).item
        // Matching relies on Pair equality, so keys must be Pairs built from the same kind and id
        // values.
        val inSet = Pair(item.kind, item.id) in keys
        return if (kind == 0) !inSet else inSet
    }
}
