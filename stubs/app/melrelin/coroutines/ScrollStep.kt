package app.melrelin.coroutines

import animation.SeekableState
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the per-frame block of SeekableTransitionState's reverse animation (private lambda
 * in animation-core, kind 2): each animated value becomes the state's fraction.
 */
class ScrollStep(val scope: CoroutineScope, val state: SeekableState, val target: Any?, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.setProgress(value)
    }
}
