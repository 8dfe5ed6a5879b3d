/*
 * Serves live categories, per-category streams and the full stream list. Each read checks its
 * cache, then enters flight.run under its own key and checks the cache again before calling the
 * API with the current session's credentials. Only Success results are stored, so errors and the
 * missing-session case leave caches unchanged and the next call retries. forceRefresh skips both
 * cache checks but still stores the fresh result.
 */
package com.melrelin.app.core.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Catalog = the slow-changing Live-TV metadata (categories + streams). Backed by an
 * in-memory cache and keyed [SingleFlight] so that concurrent callers share a single
 * request for the same data.
 */
class CatalogRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {
    private val flight = SingleFlight()

    /**
     * Volatile so a list written by one thread is seen by readers on other threads without
     * locking.
     */
    @Volatile private var categoriesCache: List<Category>? = null
    @Volatile private var allStreamsCache: List<LiveStream>? = null
    /**
     * Keyed by categoryId; entries are only added or replaced, never removed.
     */
    private val streamsCache = ConcurrentHashMap<String, List<LiveStream>>()

    suspend fun liveCategories(forceRefresh: Boolean = false): ApiResult<List<Category>> {
        if (!forceRefresh) categoriesCache?.let { return ApiResult.Success(it) }
        return flight.run("cats") {
            // Rechecked because the cache may have been filled after the first check and before
            // this block ran.
            if (!forceRefresh) categoriesCache?.let { return@run ApiResult.Success(it) }
            val s = sessions.current() ?: return@run ApiResult.Error("Not signed in")
            apiCall { api.liveCategories(s.username, s.password) }
                .also { if (it is ApiResult.Success) categoriesCache = it.data }
        }
    }

    suspend fun liveStreams(categoryId: String, forceRefresh: Boolean = false): ApiResult<List<LiveStream>> {
        if (!forceRefresh) streamsCache[categoryId]?.let { return ApiResult.Success(it) }
        // The categoryId is in the key, so different categories never share one fetch.
        return flight.run("cat:$categoryId") {
            if (!forceRefresh) streamsCache[categoryId]?.let { return@run ApiResult.Success(it) }
            val s = sessions.current() ?: return@run ApiResult.Error("Not signed in")
            apiCall { api.liveStreams(s.username, s.password, categoryId) }
                .also { if (it is ApiResult.Success) streamsCache[categoryId] = it.data }
        }
    }

    suspend fun allLiveStreams(forceRefresh: Boolean = false): ApiResult<List<LiveStream>> {
        if (!forceRefresh) allStreamsCache?.let { return ApiResult.Success(it) }
        return flight.run("all") {
            if (!forceRefresh) allStreamsCache?.let { return@run ApiResult.Success(it) }
            val s = sessions.current() ?: return@run ApiResult.Error("Not signed in")
            // Null category; this result goes only to allStreamsCache, never into streamsCache.
            apiCall { api.liveStreams(s.username, s.password, null) }
                .also { if (it is ApiResult.Success) allStreamsCache = it.data }
        }
    }
}
