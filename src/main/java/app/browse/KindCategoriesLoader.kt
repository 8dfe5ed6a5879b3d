package app.browse

import android.app.Application
import com.melrelin.app.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.retryOnRateLimit
import kotlinx.coroutines.flow.update

class KindCategoriesLoader(
    private val kind: StoreKind,
    private val viewModel: BrowseViewModel,
    private val forceRefresh: Boolean
) {
    suspend fun load() {
        // Rate-limited calls go through retryOnRateLimit. The first pause is signalled to the
        // screen (a toast) so the user sees the wait.
        val categoriesResult = retryOnRateLimit(
            onFirstRateLimited = { viewModel.eventFlow.tryEmit(BrowseAction.RateLimited) }
        ) {
            // Any kind other than MOVIE reads series categories.
            if (kind == StoreKind.MOVIE) {
                viewModel.vodRepository.categories(forceRefresh = forceRefresh)
            } else {
                viewModel.seriesRepository.categories(forceRefresh = forceRefresh)
            }
        }
        val categoryState =
            when (categoriesResult) {
                is ApiResult.Success -> LoadedState(categoriesResult.data)
                // A rate limit still reported after retrying gets its own message. Every other
                // error shows the generic one.
                ApiResult.RateLimited ->
                    ErrorState(
                        viewModel
                            .getApplication<Application>()
                            .getString(R.string.error_too_many)
                    )
                is ApiResult.Error ->
                    ErrorState(
                        viewModel
                            .getApplication<Application>()
                            .getString(R.string.error_generic)
                    )
            }
        // Only apply the result if the user has not switched to another kind meanwhile.
        if (viewModel._uiState.value.selectedKind == kind) {
            viewModel._uiState.update { it.copy(categories = categoryState) }
            viewModel.rebuildCategories(kind)
        }
    }
}
