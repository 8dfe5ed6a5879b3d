package r9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** R8 holder of SharedFlowImpl statics. */
object i0 {
    /** SharedFlow.collect(collector): never returns normally. */
    @Suppress("UNCHECKED_CAST")
    suspend fun k(flow: Flow<*>, collector: FlowCollector<Any?>): Nothing = (flow as SharedFlow<Any?>).collect(collector)
}
