package d0

import kotlinx.coroutines.flow.FlowCollector
import z1.u1_2

/**
 * Stand-in for a merged library collector lambda (private in compose ui); kind 6 copies each
 * animation scale into [target]'s scaleFactor.
 */
class b_2(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> (target as u1_2).scaleFactor = value as Float
            else -> throw IllegalStateException("b_2 kind $kind")
        }
    }
}
