/*
 * Forwards to standard collection functions as plain methods. The casts for min, max and
 * sortedWith are unchecked, so an element that cannot be compared fails only when it is compared.
 */
package collectionsupport

/** kotlin.collections' CollectionsKt functions the app calls through this holder. */
object CollectionFunctions {
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    fun <T> asSequence(items: Iterable<T>): Sequence<T> = items.asSequence()

    fun <T> take(items: Iterable<T>, n: Int): List<T> = items.take(n)

    @Suppress("UNCHECKED_CAST")
    fun maxOrNull(items: Iterable<*>): Any? = (items as Iterable<Comparable<Any>>).maxOrNull()

    @Suppress("UNCHECKED_CAST")
    fun minOrNull(items: Iterable<*>): Any? = (items as Iterable<Comparable<Any>>).minOrNull()

    @Suppress("UNCHECKED_CAST")
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<*>): List<T> =
        items.sortedWith(comparator as Comparator<in T>)
}
