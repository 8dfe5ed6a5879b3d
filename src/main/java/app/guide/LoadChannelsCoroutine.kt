/*
 * Loads the whole live stream catalogue and then the live categories, each through
 * retryOnRateLimit. A successful catalogue is kept in allStreams. A final rate limit or error puts
 * an ErrorState on channels and returns before the categories are fetched. The categories result,
 * whether it succeeded or not, goes to CategoriesLoader on Dispatchers.Default.
 */
package app.guide

import com.melrelin.app.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.retryOnRateLimit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import app.guide.loadChannels as loadChannelsBody

/** Loads all live channels, then the live categories; a failed channel load ends in an error state. */
internal suspend fun GuideViewModel.loadChannels(forceRefresh: Boolean) {
    val flow = state
    val fetchedAll =
        retryOnRateLimit(onFirstRateLimited = RateLimitAction(this, 1)) {
            fetchLiveCatalog(1, forceRefresh)
        }
    when (val result = fetchedAll) {
        is ApiResult.Success -> {
            // The cast is unchecked because fetchLiveCatalog has a different result type per mode.
            // Mode 1 is the allLiveStreams branch.
            @Suppress("UNCHECKED_CAST")
            allStreams = result.data as List<LiveStream>
        }
        // A rate limit and an error differ only in which message string the error state shows.
        ApiResult.RateLimited -> {
            flow.update { it.copy(channels = ErrorState(appContext().getString(R.string.error_too_many))) }
            return
        }
        is ApiResult.Error -> {
            flow.update { it.copy(channels = ErrorState(appContext().getString(R.string.error_generic))) }
            return
        }
    }
    val fetchedCategories =
        retryOnRateLimit(onFirstRateLimited = RateLimitAction(this, 1)) {
            fetchLiveCatalog(0, forceRefresh)
        }
    withContext(Dispatchers.Default) { CategoriesLoader(this@loadChannels).run(fetchedCategories) }
}

/** The view model's channel load, launched in its scope by [GuideViewModel.loadChannels]. */
class LoadChannelsCoroutine(
    val viewModel: GuideViewModel,
    val forceRefresh: Boolean,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * loadChannelsBody is an import alias for the top-level loadChannels extension, so invoke runs
     * that body and ignores the scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadChannelsBody(forceRefresh)
}
