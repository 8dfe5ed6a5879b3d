package b0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for compose foundation's text-field pointer-input body (private lambda in the library:
 * `coroutineScope { launch { tap/press handling } ; launch { selection gestures } }`); the library
 * does this work at run time.
 */
class z0_2(val pointerScope: Any?, val state: Any?, val manager: Any?, continuation: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
