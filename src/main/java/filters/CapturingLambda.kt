/*
 * A Boolean predicate over RatedItem entries that tests set membership of each entry's (item kind,
 * id) pair; casting any other entry type fails.
 */
package filters

import app.home.RatedItem

/**
 * Predicate over scored entries that captures two sets. Kind 6 (recommended): the entry's category
 * is in [first] and its (kind, id) key is not in [second]; any other kind: the key is in [first].
 */
class CapturingLambda(private val kind: Int, private val first: Set<*>, private val second: Set<*>) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean {
        val scored = entry as RatedItem
        val key = Pair(scored.item.kind, scored.item.id)
        return when (kind) {
            // With kind 6, an entry with category c in first and key (k, 5) absent from second
            // passes. Any entry with a null category fails.
            6 -> scored.category != null && scored.category in first && key !in second
            else -> key in first
        }
    }
}
