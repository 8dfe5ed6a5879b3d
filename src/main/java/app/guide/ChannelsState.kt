/*
 * Maps the guide's channel list statuses onto UiState values.
 */
package app.guide

import com.melrelin.app.core.data.LiveStream
import guide.EmptyMarker

/** The channel list statuses under the names the view model builds them with. */
object ChannelsState {
    /**
     * Loading is the shared EmptyMarker object.
     */
    val Loading: UiState = EmptyMarker

    fun Loaded(channels: List<LiveStream>): UiState = LoadedState(channels)
}
