/*
 * Suspend function object holding everything one repeatOnLifecycle call needs. invoke makes that
 * call for kind 0 and throws IllegalStateException for any other kind.
 */
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * R8-merged suspend lambda of the androidx.lifecycle package: kind 0 = repeatOnLifecycle's
 * `withContext(Dispatchers.Main.immediate) { … }` body, which runs [block] each time [lifecycle]
 * reaches [state] and cancels it when it falls below; handed on to the library's repeatOnLifecycle.
 */
class e0_2(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: Any?,
    continuation: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // Suspends until the lifecycle is destroyed, so invoke returns only then. block must
            // be a suspend CoroutineScope receiver function, or the cast throws.
            0 -> lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
            else -> throw IllegalStateException("e0_2 kind $kind")
        }
    }
}
