/*
 * Serves the VOD catalog (categories, stream lists and per-title info) from the API, using the
 * current session's credentials and caching successful results in memory. The list methods check
 * their cache, enter a string-keyed SingleFlight block, check the cache again, and only then call
 * the API. allStreams tries one unfiltered call and, if that fails or comes back empty, builds the
 * catalog through categories() and streams(). Those calls fill their own caches along the way.
 * With forceRefresh, cache reads are skipped, but a success still overwrites the cached value.
 */
package com.melrelin.app.core.data

import java.util.concurrent.ConcurrentHashMap

/**
 * VOD catalog access: categories, streams, and per-title info.
 *
 * Concurrent readers share one in-flight call (single-flight); the
 * per-category collection and the full catalog are cached in memory after
 * a successful pull so they don't re-hit the network during the session.
 */
class VodRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {
    /**
     * Keyed by category id. Only successful results are stored, so a failed category is fetched
     * again on its next call.
     */
    private val streamsCache = ConcurrentHashMap<String, List<VodStream>>()

    /**
     * Null means not yet loaded. Volatile makes a list written on one thread visible to readers on
     * others without locking.
     */
    @Volatile private var categoriesCache: List<Category>? = null

    @Volatile private var allStreamsCache: List<VodStream>? = null
    private val infoCache = ConcurrentHashMap<Int, VodInfoResponse>()
    private val flight = SingleFlight()

    suspend fun categories(forceRefresh: Boolean = false): ApiResult<List<Category>> {
        if (!forceRefresh) categoriesCache?.let { return ApiResult.Success(it) }
        return flight.run("cats") {
            // The second check reuses a list stored between the outer check and entering the
            // flight, so the API is not called again.
            if (!forceRefresh) categoriesCache?.let { return@run ApiResult.Success(it) }
            val creds =
                sessions.current() ?: return@run ApiResult.Error("Not signed in")
            val result =
                apiCall { api.vodCategories(creds.username, creds.password) }
            if (result is ApiResult.Success) categoriesCache = result.data
            result
        }
    }

    /** One call, the whole catalog; falls back to per-category aggregation when it comes back empty. */
    suspend fun allStreams(forceRefresh: Boolean = false): ApiResult<List<VodStream>> {
        if (!forceRefresh) allStreamsCache?.let { return ApiResult.Success(it) }
        return flight.run("all") {
            if (!forceRefresh) allStreamsCache?.let { return@run ApiResult.Success(it) }
            val creds =
                sessions.current() ?: return@run ApiResult.Error("Not signed in")
            // Any non-Success result, including a rate limit, becomes null here, so a failed
            // direct call also falls through to aggregation.
            val direct =
                (
                    apiCall {
                        api.vodStreams(creds.username, creds.password, null)
                    } as? ApiResult.Success
                )
                    ?.data
            val all =
                direct?.takeIf { it.isNotEmpty() } ?: aggregateAllStreams()
            // An empty catalog is returned but not cached, so the next call tries the network
            // again.
            if (all.isNotEmpty()) allStreamsCache = all
            ApiResult.Success(all)
        }
    }

    private suspend fun aggregateAllStreams(): List<VodStream> {
        val cats =
            (categories() as? ApiResult.Success)?.data
                ?: return emptyList()
        val combined = ArrayList<VodStream>()
        for (c in cats) {
            // Categories without an id cannot be queried and are skipped.
            val catId = c.categoryId ?: continue
            (streams(catId) as? ApiResult.Success)?.data?.let { combined.addAll(it) }
        }
        // A stream listed under several categories appears only once. The first occurrence is
        // kept, so ids 5, 7, 5 become 5, 7.
        return combined.distinctBy { it.streamId }
    }

    suspend fun streams(
        categoryId: String,
        forceRefresh: Boolean = false,
    ): ApiResult<List<VodStream>> {
        if (!forceRefresh) streamsCache[categoryId]?.let { return ApiResult.Success(it) }
        return flight.run("cat:$categoryId") {
            if (!forceRefresh) streamsCache[categoryId]?.let { return@run ApiResult.Success(it) }
            val creds =
                sessions.current() ?: return@run ApiResult.Error("Not signed in")
            val result =
                apiCall {
                    api.vodStreams(
                        creds.username,
                        creds.password,
                        categoryId,
                    )
                }
            if (result is ApiResult.Success) streamsCache[categoryId] = result.data
            result
        }
    }

    suspend fun info(
        vodId: Int,
        forceRefresh: Boolean = false,
    ): ApiResult<VodInfoResponse> {
        // No single-flight here, so concurrent first calls for one id each reach the API, and the
        // last success is what stays cached.
        if (!forceRefresh) infoCache[vodId]?.let { return ApiResult.Success(it) }
        val creds =
            sessions.current() ?: return ApiResult.Error("Not signed in")
        val result = apiCall { api.vodInfo(creds.username, creds.password, vodId) }
        if (result is ApiResult.Success) infoCache[vodId] = result.data
        return result
    }

    suspend fun details(
        vodId: Int,
        forceRefresh: Boolean = false,
    ): ApiResult<TitleDetails> =
        when (val j = info(vodId, forceRefresh)) {
            is ApiResult.Success -> ApiResult.Success(j.data.toTitleDetails(vodId))
            // Each branch is rebuilt rather than passed through, because the result type changes
            // from VodInfoResponse to TitleDetails.
            ApiResult.RateLimited -> ApiResult.RateLimited
            is ApiResult.Error -> ApiResult.Error(j.message)
        }
}
