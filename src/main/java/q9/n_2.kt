@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q9

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ConflatedBufferedChannel

/** kotlinx.coroutines.channels.ConflatedBufferedChannel(capacity, onBufferOverflow). */
fun n_2(capacity: Int, onBufferOverflow: BufferOverflow): c_2 = ConflatedBufferedChannel(capacity, onBufferOverflow)
