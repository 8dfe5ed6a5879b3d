/*
 * Models one channel's EPG status as a sealed set of two singletons and a holder of the
 * programmes.
 */
package app.guide

import com.melrelin.app.core.data.EpgProgramme

/** A channel's short EPG in the guide: being fetched, none to show, or its programmes. */
sealed interface ChannelSource {
    data object Loading : ChannelSource

    data object Unavailable : ChannelSource

    data class Loaded(val programmes: List<EpgProgramme>) : ChannelSource
}
