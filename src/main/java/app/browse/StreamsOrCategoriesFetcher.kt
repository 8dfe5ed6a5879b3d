package app.browse

import com.melrelin.app.core.data.StoreKind

/**
 * Modes 0 and 1 load the movie or series streams of a category id; any other mode
 * loads the categories of the store kind passed in [categoryId].
 */
class StreamsOrCategoriesFetcher(
    private val mode: Int,
    private val viewModel: BrowseViewModel,
    private val categoryId: Any,
    private val forceRefresh: Boolean
) {
    suspend fun fetch(): Any {
        return when (mode) {
            // Modes 0 and 1 require categoryId to be a String. Otherwise the cast throws
            // ClassCastException.
            0 -> viewModel.vodRepository.streams(categoryId as String, forceRefresh)
            1 -> viewModel.seriesRepository.streams(categoryId as String, forceRefresh)
            else ->
                if (categoryId == StoreKind.MOVIE) {
                    viewModel.vodRepository.categories(forceRefresh)
                } else {
                    viewModel.seriesRepository.categories(forceRefresh)
                }
        }
    }
}
