/*
 * Static entry points into kotlinx.coroutines. launch picks its defaults from the mask bits: mask
 * 3 launches with EmptyCoroutineContext and CoroutineStart.DEFAULT, while mask 1 needs a non-null
 * start or the !! throws.
 */
package coroutinecore

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

/** kotlinx.coroutines' launch, Job and context functions the app calls through this holder. */
object CoroutineSupport {
    /** launch$default: bit 0 of [mask] defaults the context, bit 1 the start. */
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )

    /**
     * Throws IllegalStateException when the context holds no Job.
     */
    fun jobOf(context: CoroutineContext): Job = context.job

    /**
     * Merges the scope's context with the given context and adds Dispatchers.Default when neither
     * of them names a dispatcher.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
        scope.newCoroutineContext(context)
}
