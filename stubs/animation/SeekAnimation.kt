package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec

/**
 * Stand-in for animation-core's SeekableTransitionState.SeekingAnimationState (private in the
 * library): the state of one seek animation.
 */
class SeekAnimation {
    var spec: VectorizedAnimationSpec<AnimationVector1D>? = null
    var isComplete = false
    var value = 0f
    val valueVector = AnimationVector1D(0f)
    var durationNanos = 0L
    var startTime = 0L
    var velocityVector: AnimationVector1D? = null
    var remainingNanos = 0L
}
