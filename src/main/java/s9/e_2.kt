@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package s9

/** kotlinx.coroutines.flow.internal.ChannelFlow under another name. */
typealias e_2 = kotlinx.coroutines.flow.internal.ChannelFlow<Any?>
