/*
 * Static entry points for sequence operations. take, map and mapNotNull stay lazy, while toList
 * iterates the whole sequence at once.
 */
package sequencesupport

/** kotlin.sequences' SequencesKt functions the app calls through this holder. */
object SequenceFunctions {
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()

    /**
     * A negative n throws IllegalArgumentException.
     */
    fun <T> take(sequence: Sequence<T>, n: Int): Sequence<T> = sequence.take(n)

    @Suppress("UNCHECKED_CAST")
    fun <T> map(sequence: Sequence<T>, transform: Any): Sequence<Any?> = sequence.map(transform as (T) -> Any?)

    /**
     * Elements whose transform result is null are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> mapNotNull(sequence: Sequence<T>, transform: Any): Sequence<Any> = sequence.mapNotNull(transform as (T) -> Any?)
}
