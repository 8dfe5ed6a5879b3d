/*
 * Outcome of a network call: data, an error message, or a rate limit.
 */
package com.melrelin.app.core.data

sealed interface ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>
    data class Error(val message: String) : ApiResult<Nothing>
    data object RateLimited : ApiResult<Nothing>
}
