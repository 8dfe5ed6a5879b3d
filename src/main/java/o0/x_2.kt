/*
 * Ties a coroutine scope's life to a remembered slot, cancelling the scope when the slot goes
 * away.
 */
package o0

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The runtime's CompositionScopedCoroutineScopeCanceller: cancels its scope [j] when the composition forgets it. */
class x_2(@JvmField val j: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        j.cancel()
    }

    /**
     * Abandoned means never remembered, so the scope is cancelled here too.
     */
    override fun onAbandoned() {
        j.cancel()
    }
}
