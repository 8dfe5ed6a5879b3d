package f0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for compose foundation's merged FlowCollector lambdas (private in the library: kind 0
 * the selection magnifier's animate-to collector, kind 2 the ripple node's interaction
 * collector); the library does this work at run time.
 */
class a0_2(val kind: Int, val target: Any?, val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
