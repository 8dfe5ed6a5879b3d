package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import locks.SuspendLock

/**
 * Stand-in for animation-core's SeekableTransitionState: the members the recovered animateTo
 * body calls (private in the library), with no animation of its own.
 */
class SeekableState(initial: Any?) {
    val currentState: MutableState<Any?> = mutableStateOf(initial)
    val targetState: MutableState<Any?> = mutableStateOf(initial)
    val fraction: MutableFloatState = mutableFloatStateOf(0f)
    val stateLock = SuspendLock()
    var pendingTarget: Any? = initial
    var lastFrameTime = Long.MIN_VALUE
    val frameCallback: (Long) -> Unit = { lastFrameTime = it }
    var activeAnimation: SeekAnimation? = null
    var totalDuration = 0L
    var seekTransition: TransitionDriver? = null
    val mutator = androidx.compose.foundation.MutatorMutex()

    // The members below carry the R8 names that the recovered SuspendTask bodies call.
    /** compositionContinuationMutex. */
    val j = kotlinx.coroutines.sync.Mutex()

    /** compositionContinuation. */
    var i: kotlinx.coroutines.CancellableContinuation<Any?>? = null

    /** currentState's value. */
    var d: Any?
        get() = currentState.value
        set(value) {
            currentState.value = value
        }

    /** recalculateTotalDurationNanos. */
    val g: () -> Unit = { totalDuration = seekTransition?.totalDurationNanos?.value ?: 0L }

    /** seekTo(fraction, targetState). */
    suspend fun B(fraction: Float, target: Any?) {
        targetState.value = target
        setProgress(fraction)
    }

    fun setProgress(value: Float) {
        fraction.floatValue = value
    }

    fun applyState(state: Any?) {
        currentState.value = state
    }

    /**
     * Returns at once, whereas the library suspends until the next frame.
     */
    fun awaitNextFrame(continuation: Continuation<*>): Any? = Unit

    companion object {
        val END_VECTOR = AnimationVector1D(1f)
        val DEFAULT_VELOCITY = AnimationVector1D(0f)

        fun endCurrentAnimation(state: SeekableState) {
            state.activeAnimation = null
        }

        fun awaitComposition(state: SeekableState, continuation: Continuation<*>): Any? = Unit

        fun animateToEnd(state: SeekableState, continuation: Continuation<*>): Any? {
            state.setProgress(1f)
            return Unit
        }

        fun finishTransition(state: SeekableState, continuation: Continuation<*>): Any? {
            state.targetState.value = state.currentState.value
            return Unit
        }
    }
}
