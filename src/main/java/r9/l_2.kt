package r9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** The flow that Flow.onCompletion(action) returns. */
typealias l_2 = Flow<Any?>

/** upstream.onCompletion(action). */
fun l_2(upstream: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable?) -> Unit): Flow<Any?> = upstream.onCompletion(action)
