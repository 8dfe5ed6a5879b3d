/*
 * A suspend function object over a CoroutineScope whose body is chosen by kind, which is fixed at
 * construction. The captured values a and b are cast to whatever that kind needs.
 */
package androidx.lifecycle

import app.settings.ui.PlayerSettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * R8-merged suspend lambda of the androidx.lifecycle package: [kind] selects the body.
 * Kind 0 = repeatOnLifecycle's `coroutineScope { block() }`; kind 3 = compose ui's text-input
 * side task (stylus handwriting, off unless its flag is on; the library does it at run time).
 * Kind 4: a replacing job first cancels the run it replaces ([a]) and waits for it to end.
 * Kind 24 = the settings view model's start: the saved session is loaded, so the account that
 * clear and log out act on is known even when settings is the first screen to ask.
 */
class c0_2(
    private val a: Any?,
    private val b: Any?,
    continuation: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * For bodies with only one captured value; b is left null.
     */
    constructor(a: Any?, continuation: Continuation<Any?>?, kind: Int) : this(a, null, continuation, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind not listed throws IllegalStateException naming it on the first invoke.
        when (kind) {
            0 -> (a as suspend CoroutineScope.() -> Unit).invoke(scope)
            3 -> Unit
            // A null a skips the cancel; otherwise invoke suspends until that job has completed.
            4 -> (a as Job?)?.cancelAndJoin()
            24 -> (a as PlayerSettingsViewModel).session.load()
            else -> throw IllegalStateException("c0_2 kind $kind")
        }
    }
}
