/*
 * A content state carrying the message of a failed load.
 */
package app.browse

data class Error(val message: String) : ContentState
