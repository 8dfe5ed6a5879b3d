package q9

import kotlinx.coroutines.channels.ChannelIterator

/** ChannelIterator.hasNext() under another name. */
suspend fun ChannelIterator<*>.b(): Boolean = hasNext()
