/*
 * Serves a channel's short EPG. A cache hit returns at once; otherwise a SingleFlight keyed like
 * the cache runs one XtreamApi request through apiCall, maps the listings to programmes with
 * decoded titles, and stores only a successful result.
 */
package com.melrelin.app.core.data

import android.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * Short EPG (now/next) per channel, cached in memory per stream and limit; concurrent callers for
 * the same channel share one request.
 */
class EpgRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {
    /**
     * Nothing here removes entries; forceRefresh replaces an entry only when the new request
     * succeeds.
     */
    private val cache = ConcurrentHashMap<String, List<EpgProgramme>>()
    private val flight = SingleFlight()

    suspend fun shortEpg(
        streamId: Int,
        forceRefresh: Boolean = false,
        limit: Int = DEFAULT_LIMIT,
    ): ApiResult<List<EpgProgramme>> {
        // For example, stream 42 with the default limit gives the key 42:4, and another limit
        // gives a separate entry.
        val key = "$streamId:$limit"
        if (!forceRefresh) cache[key]?.let { return ApiResult.Success(it) }
        return flight.run(key) {
            // The second check inside the flight catches a call that missed the cache just before
            // another flight stored the result.
            if (!forceRefresh) cache[key]?.let { return@run ApiResult.Success(it) }
            // Without a session the result is an error, no request is sent, and nothing is cached.
            val s = sessions.current() ?: return@run ApiResult.Error("Not signed in")
            // Only Success is cached, so an error is retried on the next call.
            apiCall { api.shortEpg(s.username, s.password, streamId, limit) }
                .mapData { reply -> reply.epgListings.orEmpty().map { it.toProgramme() } }
                .also { if (it is ApiResult.Success) cache[key] = it.data }
        }
    }

    /**
     * markedNow is true only when nowPlaying is exactly 1; null or any other value gives false.
     */
    private fun EpgListing.toProgramme() = EpgProgramme(
        title = title?.let(::decodeText),
        startSeconds = startTimestamp,
        stopSeconds = stopTimestamp,
        markedNow = nowPlaying == 1,
    )

    /** The provider base64-encodes EPG texts; a text that doesn't decode is kept as sent. */
    private fun decodeText(text: String): String =
        runCatching { String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8) }.getOrDefault(text)

    private companion object {
        const val DEFAULT_LIMIT = 4
    }
}
