/*
 * Provides two pointer and scroll helpers for a volume control. One connects vertical drag
 * callbacks to action objects that all share a single drag-state holder. The other runs a fling
 * decay through a ScrollScope and returns the velocity that was not used.
 */
package app.player3

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.StateAction
import app.ui.StateCallbackAction
import java.util.concurrent.CancellationException
import kotlin.math.abs

internal object VolumeFade {
    suspend fun PointerInputScope.fadeChannels(
        step: Float,
        dragState: MutableState<Float>,
        onChange: (Float) -> Unit,
        onEnd: () -> Unit,
    ) {
        // Every callback receives the same dragState, so start, drag, end and cancel all act on
        // one shared value.
        detectVerticalDragGestures(
            onDragStart = StepAction(step, dragState, 1),
            onDragEnd = StateCallbackAction(4, onChange, dragState),
            onDragCancel = StateAction(dragState, 9),
            onVerticalDrag = StepDragAction(step, onEnd, dragState),
        )
    }

    suspend fun ScrollScope.fadeVolume(initialVelocity: Float, flingDecay: DecayAnimationSpec<Float>): Float {
        var velocityLeft = initialVelocity
        // A velocity of magnitude 1 or less skips the animation and is returned unchanged.
        if (abs(initialVelocity) > 1f) {
            var lastValue = 0f
            val animationState = AnimationState(initialValue = 0f, initialVelocity = initialVelocity)
            try {
                // The decay starts at 0, so value is the total distance travelled so far, and each
                // frame scrolls only the difference from the previous frame.
                animationState.animateDecay(flingDecay) {
                    val delta = value - lastValue
                    val consumed = scrollBy(delta)
                    lastValue = value
                    velocityLeft = velocity
                    // The fling stops once scrolling consumes noticeably less than asked; for
                    // example, delta 10 with 9 consumed leaves 1, which is above 0.5.
                    if (abs(delta - consumed) > 0.5f) cancelAnimation()
                }
            } catch (e: CancellationException) {
                // A cancelled decay keeps the velocity it had reached.
                velocityLeft = animationState.velocity
            }
        }
        // The returned velocity is what remained when the decay ended or stopped, which lets a
        // caller pass it on.
        return velocityLeft
    }
}
