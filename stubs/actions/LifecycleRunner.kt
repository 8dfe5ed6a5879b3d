package actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for lifecycle-runtime's repeatOnLifecycle inner `coroutineScope { … }` lambda: runs
 * the block each time the lifecycle reaches minState.
 */
class LifecycleRunner(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val block: suspend (CoroutineScope) -> Unit,
    continuation: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until the lifecycle is destroyed, whereas the library's lambda runs the block
     * once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(minState) { block(this) }
    }
}
