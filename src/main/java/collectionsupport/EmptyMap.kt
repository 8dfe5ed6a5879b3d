/*
 * Exposes emptyMap() as a static field for callers that read INSTANCE.
 */
package collectionsupport

/** kotlin.collections.EmptyMap's INSTANCE. */
object EmptyMap {
    @JvmField
    val INSTANCE: Map<Nothing, Nothing> = emptyMap()
}
