package app.melrelin.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/**
 * Stand-in for two library coroutineScope lambdas: kind 11 = Recomposer.recompositionRunner's
 * `coroutineScope { block(parentFrameClock) }`, kind 24 = flowWithLifecycle's
 * `withContext(context) { flow.collect { send(it) } }`.
 */
class ScopedBlock private constructor(
    private val kind: Int,
    private val step: (suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit)?,
    private val clock: androidx.compose.runtime.MonotonicFrameClock?,
    private val context: CoroutineContext?,
    private val flow: Flow<Any?>?,
    private val producer: ProducerScope<Any?>?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        step: suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit,
        clock: androidx.compose.runtime.MonotonicFrameClock,
        continuation: kotlin.coroutines.Continuation<Any?>?,
        kind: Int
    ) : this(kind, step, clock, null, null, null)

    constructor(
        context: CoroutineContext,
        flow: Flow<Any?>,
        producer: ProducerScope<Any?>,
        continuation: kotlin.coroutines.Continuation<Any?>?,
        kind: Int
    ) : this(kind, null, null, context, flow, producer)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 11) {
            step!!.invoke(scope, clock!!)
        } else {
            kotlinx.coroutines.withContext(context!!) { flow!!.collect { producer!!.send(it) } }
        }
    }
}
