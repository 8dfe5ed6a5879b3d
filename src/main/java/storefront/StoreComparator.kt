/*
 * Orders StoreItems: kind 1 by descending parsed rating, any other kind by ascending title.
 */
package storefront

import com.melrelin.app.core.data.StoreItem

/** Storefront orderings; kind 1 puts the best rated title first (an unrated or unreadable rating counts as 0). */
class StoreComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // Passing b before a makes the order descending. For a rated "7" and b rated " 8.5", the
        // result is positive, so b comes first.
        1 -> compareValues(rating(b as StoreItem), rating(a as StoreItem))
        else -> compareValues((a as StoreItem).title, (b as StoreItem).title)
    }

    private fun rating(item: StoreItem): Double = item.rating?.trim()?.toDoubleOrNull() ?: 0.0
}
