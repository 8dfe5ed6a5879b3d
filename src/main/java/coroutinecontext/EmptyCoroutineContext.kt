/*
 * Exposes the stdlib's empty coroutine context as a static INSTANCE field.
 */
package coroutinecontext

import kotlin.coroutines.CoroutineContext

/** kotlin.coroutines.EmptyCoroutineContext's INSTANCE. */
object EmptyCoroutineContext {
    @JvmField
    val INSTANCE: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
