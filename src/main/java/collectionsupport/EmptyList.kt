/*
 * Exposes emptyList() as a static field for callers that read INSTANCE.
 */
package collectionsupport

/** kotlin.collections.EmptyList's INSTANCE. */
object EmptyList {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
