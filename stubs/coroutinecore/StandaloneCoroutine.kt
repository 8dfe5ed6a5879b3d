@file:OptIn(InternalCoroutinesApi::class)

package coroutinecore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/** Stands for kotlinx.coroutines' private StandaloneCoroutine (what launch starts); kind is unused. */
class StandaloneCoroutine(
    parentContext: CoroutineContext,
    active: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : kotlinx.coroutines.AbstractCoroutine<Unit>(parentContext, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
