/*
 * Applies the live categories result to GuideViewModel's state in one update.
 */
package app.guide

import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.Category
import kotlinx.coroutines.flow.update

/**
 * Ends a channel load: publishes the channels of the selected category and the live categories. A
 * failed category load leaves the guide without categories but with its channels.
 */
class CategoriesLoader(val viewModel: GuideViewModel) {
    fun run(result: ApiResult<List<Any>>) {
        // A failed result counts as no categories, and categories without an id are dropped.
        val categories = (result as? ApiResult.Success)?.data.orEmpty().filterIsInstance<Category>().filter { it.categoryId != null }
        // Channels are refiltered for the currently selected category inside the same update; a
        // category without a name is labelled with its id.
        viewModel.state.update {
            it.copy(
                channels = ChannelsState.Loaded(viewModel.filterByCategory(it.selectedCategoryId)),
                categories = categories,
                categoryLabels = categories.map { category -> category.categoryName ?: category.categoryId.orEmpty() },
            )
        }
    }
}
