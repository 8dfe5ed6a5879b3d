/*
 * Shuffles a new list, so a seeded Random repeats the same order.
 */
package collectionsupport

import kotlin.random.Random

/** kotlin.collections' shuffled(random). */
object ListShuffles {
    fun <T> shuffled(items: Iterable<T>, random: Random): List<T> = items.shuffled(random)
}
