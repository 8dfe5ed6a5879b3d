/*
 * Closed set of login outcomes: success carries the session and user, while the failures cover
 * credentials, inactive status, rate limits and network errors.
 */
package com.melrelin.app.core.data

sealed interface LoginResult {
    data class Success(val session: Session, val user: UserInfo) : LoginResult
    data object InvalidCredentials : LoginResult
    data class AccountInactive(val status: String) : LoginResult
    data object RateLimited : LoginResult
    data class Network(val message: String) : LoginResult
}
