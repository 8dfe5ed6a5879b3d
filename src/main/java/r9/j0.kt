/*
 * Wraps kotlinx.coroutines flow helpers behind fixed static entry points. b always builds a
 * MutableSharedFlow with replay 0; mask value 2 forces extraBufferCapacity to 0, and mask value 4
 * or a null overflow forces SUSPEND. For example, mask 6 gives capacity 0 and SUSPEND whatever is
 * passed. j feeds a channel into a collector. k runs first(predicate) with an explicit
 * continuation. It returns the match directly when no suspension happens; otherwise it returns
 * COROUTINE_SUSPENDED and completion later receives the value or the failure.
 */
package r9

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.MutableSharedFlow

/** kotlinx.coroutines.flow's FlowKt / SharedFlowKt statics. */
object j0 {
    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) with the replay argument
     * dropped; a set mask bit takes the default: bit 0 replay, bit 2 onBufferOverflow.
     */
    fun <T> b(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): MutableSharedFlow<T> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = if (mask and 2 != 0) 0 else extraBufferCapacity,
            onBufferOverflow = if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )

    /** emitAllImpl: every element of the channel goes to the collector; with consume the channel is cancelled at the end. */
    suspend fun <T> j(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
        // emitAll(channel) consumes the channel, so the channel is cancelled once forwarding ends,
        // whether it ends normally or by an exception.
        if (consume) {
            collector.emitAll(channel)
        } else {
            // A plain loop leaves the channel open when the collector throws, so other receivers
            // can still read from it.
            for (element in channel) collector.emit(element)
        }
    }

    /**
     * first(predicate) in its compiled form: the first value of [flow] that [predicate] accepts, or
     * COROUTINE_SUSPENDED (the value then resumes [completion]).
     */
    @Suppress("UNCHECKED_CAST")
    fun k(flow: Flow<*>, predicate: suspend (Any?) -> Boolean, completion: Continuation<*>): Any? =
        suspend { (flow as Flow<Any?>).first(predicate) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
