@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q9

import kotlinx.coroutines.channels.Channel

/** kotlinx.coroutines.channels.Channel.Factory under another name. */
object f_2 {
    /** CHANNEL_DEFAULT_CAPACITY: the capacity of a BUFFERED channel. */
    val b: Int get() = Channel.CHANNEL_DEFAULT_CAPACITY
}
