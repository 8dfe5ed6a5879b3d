/*
 * Chooses filter or filterNot by sendWhen. Both stay lazy, so predicate runs only as the result is
 * iterated.
 */
package sequencesupport

/** kotlin.sequences.FilteringSequence(sequence, sendWhen, predicate): filter, or filterNot when sendWhen is false. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> FilteringSequence(sequence: Sequence<T>, sendWhen: Boolean, predicate: Any): Sequence<T> {
    val test = predicate as (T) -> Boolean
    return if (sendWhen) sequence.filter(test) else sequence.filterNot(test)
}
