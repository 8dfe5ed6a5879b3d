/*
 * Picks one lazy sequence operation by kind and casts function to the type that operation needs.
 * For example, kind 1 or 5 falls through to map, so function must be a one-argument function.
 */
package sequencesupport

/**
 * The kotlin.sequences operations R8 merged into one class: kind 0 distinctBy(selector), kind 2
 * sortedWith(comparator), any other kind map(transform).
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> DerivedSequence(sequence: Sequence<T>, function: Any, kind: Int): Sequence<Any?> = when (kind) {
    0 -> sequence.distinctBy(function as (T) -> Any?)
    2 -> sequence.sortedWith(function as Comparator<in T>)
    else -> sequence.map(function as (T) -> Any?)
}
