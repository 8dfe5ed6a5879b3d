package q9

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

/** The channel's iterator (BufferedChannelIterator). */
typealias b_2 = ChannelIterator<Any?>

/** channel.iterator(). */
fun b_2(channel: ReceiveChannel<Any?>): ChannelIterator<Any?> = channel.iterator()
