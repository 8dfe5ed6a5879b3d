/*
 * State of one loaded rail, holding its fetched items as an untyped list.
 */
package app.browse

/**
 * Shorter label than the generated data-class form; equality still compares items.
 */
data class RailLoaded(val items: List<Any>) : ContentState {
    override fun toString(): String = "Loaded(items=$items)"
}
