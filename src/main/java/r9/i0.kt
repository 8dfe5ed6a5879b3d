package r9

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** R8 holder of SharedFlowImpl statics. */
object i0 {
    /** SharedFlow.collect(collector): never returns normally. */
    @Suppress("UNCHECKED_CAST")
    suspend fun k(flow: Flow<*>, collector: FlowCollector<Any?>): Nothing = (flow as SharedFlow<Any?>).collect(collector)

    /** k(flow, collector) in its compiled form: returns COROUTINE_SUSPENDED, or throws; a failure resumes [completion]. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("kCompiled")
    fun k(flow: Flow<*>, collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
        suspend { k(flow, collector) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Nothing>)
}
