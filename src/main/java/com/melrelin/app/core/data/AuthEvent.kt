/*
 * Authentication events: the session expired, or an upsell is required.
 */
package com.melrelin.app.core.data

sealed interface AuthEvent {
    data object SessionExpired : AuthEvent
    data object UpsellRequired : AuthEvent
}
