/*
 * UI state carrying an error message. Equality and hash depend only on the message, so two errors
 * with the same text compare equal.
 */
package app.guide

internal class ErrorState(val message: String) : UiState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=${message})"
    }
}
