package d

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for activity-compose's OnBackInstance onCompletion lambda (private in the library):
 * marks the progress flow as collected to its end.
 */
class g_2(val completed: Ref.BooleanRef, continuation: Continuation<Any?>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        completed.element = true
    }
}
