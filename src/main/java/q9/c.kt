package q9

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

/** ChannelIterator.next() under another name. */
fun <E> ChannelIterator<E>.c(): E = next()

/** ReceiveChannel.cancel(cause) under another name. */
fun ReceiveChannel<*>.c(cause: CancellationException?) = cancel(cause)
