// Stand-in for r9.v_2, kotlinx.coroutines' private mapLatest lambda: each value goes through
// transform and its result is emitted.
package r9

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class v_2(private val transform: Any?, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) =
        collector.emit((transform as suspend (Any?) -> Any?)(value))
}
