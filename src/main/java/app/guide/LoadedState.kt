/*
 * UI state holding the loaded channel list. Equality and hash delegate to the list, so two states
 * whose lists hold equal streams in the same order are equal.
 */
package app.guide

import com.melrelin.app.core.data.LiveStream

internal class LoadedState(val channels: List<LiveStream>) : UiState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedState) return false

        if (channels != other.channels) return false

        return true
    }

    override fun hashCode(): Int {
        return channels.hashCode()
    }

    override fun toString(): String {
        return "Loaded(channels=${channels})"
    }
}
