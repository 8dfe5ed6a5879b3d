package sequencesupport

/** The iterator of a sequence (FilteringSequence's iterator). */
@Suppress("FunctionName")
fun <T> FilteringIterator(sequence: Sequence<T>): Iterator<T> = sequence.iterator()
