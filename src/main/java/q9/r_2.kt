package q9

/** kotlinx.coroutines.channels.ReceiveChannel under another name. */
typealias r_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
