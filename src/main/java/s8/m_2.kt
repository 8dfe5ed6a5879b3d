package s8

/** kotlin.collections.CollectionsKt (R8 holder). */
object m_2 {
    /** getOrNull(index). */
    fun <T> W(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** contains(element). */
    fun <T> S(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)
}
