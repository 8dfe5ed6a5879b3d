/*
 * Returns a Collection's size, or the default for any other Iterable, without iterating.
 */
package collectionsupport

/** kotlin.collections' collectionSizeOrDefault. */
object CollectionSizes {
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
