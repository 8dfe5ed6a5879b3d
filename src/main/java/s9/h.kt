@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package s9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.internal.ChannelFlow

/** ChannelFlow.produceImpl(scope) under another name. */
fun <T> ChannelFlow<T>.h(scope: CoroutineScope): ReceiveChannel<T> = produceImpl(scope)
