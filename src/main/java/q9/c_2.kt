@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q9

import kotlinx.coroutines.channels.BufferedChannel

/** kotlinx.coroutines.channels.Channel (BufferedChannel) under another name. */
typealias c_2 = kotlinx.coroutines.channels.Channel<Any?>

/** BufferedChannel(capacity). */
fun c_2(capacity: Int): c_2 = BufferedChannel(capacity)
