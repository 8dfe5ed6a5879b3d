package q9

/** kotlinx.coroutines.channels.BufferOverflow under another name. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
