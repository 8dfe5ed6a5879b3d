package s9

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * kotlinx.coroutines' ChannelFlowTransformLatest (the flow of transformLatest / mapLatest), made
 * with the public operators: [transform] runs on each value of [flow], cancelled by the next.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> j_2(
    transform: suspend FlowCollector<R>.(T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
): Flow<R> = flow.transformLatest(transform).buffer(capacity, onBufferOverflow).flowOn(context)
