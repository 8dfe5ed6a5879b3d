/*
 * Turns an item index into a lazy-list key, with kind choosing how keyOf is called.
 */
package p

/**
 * Merged index lambdas: kind 14 keys a lazy list's item by [keyOf] of list[index]; kinds 16 and
 * 17 by [keyOf] of (index, list[index]) (itemsIndexed).
 */
class n1_2(private val kind: Int, private val keyOf: Any?, private val items: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? = when (kind) {
        // Example: kind 14, items ["a", "b"], index 1 gives keyOf("b"). index must be an Int
        // within the list's bounds, or this throws.
        14 -> (keyOf as (Any?) -> Any?)((items as List<*>)[index as Int])
        // Kinds 16 and 17 share one path and pass the index along with the item, so keys can
        // depend on position.
        16, 17 -> (keyOf as (Any?, Any?) -> Any?)(index, (items as List<*>)[index as Int])
        else -> throw IllegalStateException("n1_2 kind $kind")
    }
}
