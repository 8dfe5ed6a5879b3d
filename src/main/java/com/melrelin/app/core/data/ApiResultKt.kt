/*
 * Turns Retrofit responses into ApiResult values: apiCall wraps a single request, mapData converts
 * success payloads, and retryOnRateLimit repeats a call with growing delays while it keeps
 * returning RateLimited.
 */
@file:JvmName("ApiResultKt")

package com.melrelin.app.core.data

import calls.body
import calls.raw
import calls.successful
import concurrency.delayMillis
import retrofit2.Response

suspend inline fun <T> apiCall(block: suspend () -> Response<T>): ApiResult<T> {
    return try {
        val response = block()
        when {
            // HTTP 429 is checked first, so a rate limit never turns into an Error.
            response.raw.code == 429 -> ApiResult.RateLimited
            response.raw.successful() -> {
                val body = response.body
                // A successful status with a null body still yields Error("Empty response").
                if (body != null) ApiResult.Success(body)
                else ApiResult.Error("Empty response")
            }
            else -> ApiResult.Error("HTTP ${response.raw.code}")
        }
    } catch (ex: Exception) {
        // Any exception thrown by the request becomes an Error, with "Network error" when the
        // exception has no message.
        ApiResult.Error(ex.message ?: "Network error")
    }
}

/**
 * Only Success payloads are transformed; Error keeps its message and RateLimited passes through
 * unchanged.
 */
inline fun <T, R> ApiResult<T>.mapData(transform: (T) -> R): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(data))
    is ApiResult.Error -> ApiResult.Error(message)
    is ApiResult.RateLimited -> ApiResult.RateLimited
}

suspend fun <T> retryOnRateLimit(
    maxRetries: Int = 2,
    onFirstRateLimited: () -> Unit = {},
    block: suspend () -> ApiResult<T>,
): ApiResult<T> {
    // With maxRetries 0 the block runs exactly once and a RateLimited result is returned as is.
    var attempt = 0
    var shown = false
    var result = block()
    while (result is ApiResult.RateLimited && attempt < maxRetries) {
        if (!shown) {
            shown = true
            onFirstRateLimited()
        }
        // The delay doubles per attempt: with the default of 2 it waits 1000 ms and then 2000 ms,
        // for at most three calls in total.
        val backoff = (1L shl attempt) * 1_000L
        delayMillis(backoff)
        attempt++
        result = block()
    }
    return result
}
