/*
 * Pairs a username and password as one credential value.
 */
package com.melrelin.app.core.data

data class Session(
    val username: String,
    val password: String,
)
