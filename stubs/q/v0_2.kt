package q

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for MutatorMutex.mutateWith's inner body (private lambda in compose foundation): runs
 * [block] with [receiver] under [mutex] at [priority], handed on to the public mutateWith.
 */
class v0_2(
    val priority: MutatePriority,
    val mutex: MutatorMutex,
    val block: Any?,
    val receiver: Any?,
    continuation: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        mutex.mutateWith(receiver, priority) { (block as suspend (Any?) -> Any?)(this) }
    }
}
