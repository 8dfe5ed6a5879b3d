/*
 * Fetches shortEpg for one category inside retryOnRateLimit and stores a page for it. A non-empty
 * success becomes a loaded list. An empty success, a rate limit or an error becomes the
 * unavailable page.
 */
package app.guide

import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.retryOnRateLimit
import app.guide.ChannelSource.Loaded as ChannelList
import app.guide.ChannelSource.Unavailable as NoChannels

internal suspend fun GuideViewModel.runLoadCategory(categoryId: Int, forceRefresh: Boolean) {
    try {
        val outcome =
            retryOnRateLimit(onFirstRateLimited = RateLimitAction(this, 1)) {
                shortEpg(categoryId, forceRefresh)
            }
        val page: ChannelSource =
            when (outcome) {
                is ApiResult.Success ->
                    if (outcome.data.isEmpty()) NoChannels else ChannelList(outcome.data)
                // A final rate-limit or error stores the empty page so the placeholder clears.
                ApiResult.RateLimited -> NoChannels
                is ApiResult.Error -> NoChannels
            }
        putPageState(categoryId, page)
    } finally {
        // This runs in finally, so the id leaves requestedPages even when the fetch or
        // putPageState throws.
        requestedPages.remove(categoryId)
    }
}
