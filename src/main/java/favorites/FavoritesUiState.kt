/*
 * Immutable pair of lists: my-list items and items with a saved playback position.
 */
package favorites

data class FavoritesUiState(val myList: List<Any?>, val continueWatching: List<Any?>)
