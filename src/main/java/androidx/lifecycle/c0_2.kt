package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Suspend lambdas R8 merged into one class of this package; [kind] selects the body. Kind 4: a
 * replacing job first cancels the run it replaces ([a]) and waits for it to end.
 */
class c0_2(
    private val a: Any?,
    private val b: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(a: Any?, completion: Any?, kind: Int) : this(a, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> (a as Job?)?.cancelAndJoin()
            else -> throw IllegalStateException("c0_2 kind $kind has no body yet")
        }
    }
}
