package q9

/** kotlinx.coroutines.channels.Channel (BufferedChannel) under another name. */
typealias c_2 = kotlinx.coroutines.channels.Channel<Any?>
