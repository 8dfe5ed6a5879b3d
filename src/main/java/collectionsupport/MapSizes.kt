/*
 * Calls the standard library's internal mapCapacity; for example, 12 expected entries give a
 * capacity of 17.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collectionsupport

/** kotlin.collections' internal mapCapacity. */
object MapSizes {
    fun mapCapacity(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
}
