/*
 * Loads series categories, per-category series lists, the full series list and per-series info for
 * the current session, keeping each in memory after a successful fetch. Category, per-category and
 * full-list loads run inside flight.run under the keys "cats", "cat:<id>" and "all", and each
 * checks its cache again inside the block before reading the session. The full list first tries
 * one unfiltered request and, if that fails or comes back empty, rebuilds it from categories() and
 * streams(). Errors and RateLimited results are returned without touching any cache.
 */
package com.melrelin.app.core.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Series browsing: categories and the series list per category.
 */
class SeriesRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {

    /**
     * Null means not yet loaded; it is only assigned from a Success result.
     */
    @Volatile private var categoriesCache: List<Category>? = null
    /**
     * Keyed by category id; only successful results are stored.
     */
    private val streamsCache = ConcurrentHashMap<String, List<SeriesStream>>()
    /**
     * Keyed by series id and filled by info(), which details() also reads through.
     */
    private val infoCache = ConcurrentHashMap<Int, SeriesInfoResponse>()
    /**
     * Only a non-empty list is stored, so an empty result is fetched again on the next call.
     */
    @Volatile private var allStreamsCache: List<SeriesStream>? = null

    private val flight = SingleFlight()

    /**
     * Full series list in ONE network call (no category filter). Falls back to
     * aggregating all categories if the single call fails or returns nothing.
     */
    suspend fun allStreams(forceRefresh: Boolean = false): ApiResult<List<SeriesStream>> {
        if (!forceRefresh) allStreamsCache?.let { return ApiResult.Success(it) }
        return flight.run("all") {
            // Second check picks up a list stored while this call was waiting to enter the flight.
            if (!forceRefresh) allStreamsCache?.let { return@run ApiResult.Success(it) }
            val session = sessions.current() ?: return@run ApiResult.Error("Not signed in")
            // A null category id asks for every series in a single request.
            val single = apiCall { api.seriesStreams(session.username, session.password, null) }
            // After the session check the result is always Success, because aggregation turns any
            // failure into an empty list.
            val list = if (single is ApiResult.Success && single.data.isNotEmpty()) single.data
            else aggregateAllStreams()
            if (list.isNotEmpty()) allStreamsCache = list
            ApiResult.Success(list)
        }
    }

    /** Collects the series of every category, de-duplicated by series id. */
    private suspend fun aggregateAllStreams(): List<SeriesStream> {
        // If categories cannot be loaded, aggregation yields an empty list.
        val cats = (categories() as? ApiResult.Success)?.data ?: return emptyList()
        val all = mutableListOf<SeriesStream>()
        for (cat in cats) {
            // Categories without an id are skipped, and a failed streams() call adds nothing.
            val id = cat.categoryId ?: continue
            (streams(id) as? ApiResult.Success)?.data?.let { all.addAll(it) }
        }
        // A series listed under two categories is kept once, as its first occurrence.
        return all.distinctBy { it.seriesId }
    }

    suspend fun categories(forceRefresh: Boolean = false): ApiResult<List<Category>> {
        if (!forceRefresh) categoriesCache?.let { return ApiResult.Success(it) }
        return flight.run("cats") {
            if (!forceRefresh) categoriesCache?.let { return@run ApiResult.Success(it) }
            val session = sessions.current() ?: return@run ApiResult.Error("Not signed in")
            val result = apiCall { api.seriesCategories(session.username, session.password) }
            if (result is ApiResult.Success) categoriesCache = result.data
            result
        }
    }

    /** A series' info (cached). */
    suspend fun info(seriesId: Int, forceRefresh: Boolean = false): ApiResult<SeriesInfoResponse> {
        // The cache is bypassed only when forceRefresh is true; this path runs outside the flight.
        if (!forceRefresh) infoCache[seriesId]?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        val result = apiCall { api.seriesInfo(session.username, session.password, seriesId) }
        if (result is ApiResult.Success) infoCache[seriesId] = result.data
        return result
    }

    /** Convenience: [info] mapped to a [TitleDetails] for the detail screen. */
    suspend fun details(seriesId: Int, forceRefresh: Boolean = false): ApiResult<TitleDetails> =
        when (val r = info(seriesId, forceRefresh)) {
            is ApiResult.Success -> ApiResult.Success(r.data.toTitleDetails(seriesId))
            is ApiResult.Error -> ApiResult.Error(r.message)
            // RateLimited is passed through unchanged.
            ApiResult.RateLimited -> ApiResult.RateLimited
        }

    /** Series for a category (cached). */
    suspend fun streams(categoryId: String, forceRefresh: Boolean = false): ApiResult<List<SeriesStream>> {
        if (!forceRefresh) streamsCache[categoryId]?.let { return ApiResult.Success(it) }
        // Each category gets its own key, so loads for different categories use separate flights.
        return flight.run("cat:$categoryId") {
            if (!forceRefresh) streamsCache[categoryId]?.let { return@run ApiResult.Success(it) }
            val session = sessions.current() ?: return@run ApiResult.Error("Not signed in")
            val result = apiCall {
                api.seriesStreams(session.username, session.password, categoryId)
            }
            if (result is ApiResult.Success) streamsCache[categoryId] = result.data
            result
        }
    }
}
