/*
 * At the end of a horizontal drag, decides whether the drag counts as a swipe, using the offset
 * the gesture accumulated in a shared reference.
 */
package input

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref

/**
 * The onDragEnd callback of a horizontal swipe: a swipe to the right past [THRESHOLD_PX] runs
 * [onPrevious], one to the left runs [onNext]; either counts as an interaction in [interactions].
 * The accumulated offset starts again at zero for the next swipe.
 */
class DragHandler(
    val offset: Ref.FloatRef,
    val onPrevious: () -> Any?,
    val onNext: () -> Any?,
    val interactions: MutableIntState
) : Function0<Any?> {
    override fun invoke(): Any? {
        val dragged = offset.element
        // Cleared before the callbacks run, so no offset is left behind even if a callback throws.
        offset.element = 0f
        // The comparison is strict, so exactly 80 px does nothing: +120 goes back, -120 goes
        // forward, and +50 does neither.
        if (dragged > THRESHOLD_PX) {
            onPrevious()
            interactions.intValue += 1
        } else if (dragged < -THRESHOLD_PX) {
            onNext()
            // Only a real swipe is counted; short drags leave interactions unchanged.
            interactions.intValue += 1
        }
        return Unit
    }

    private companion object {
        const val THRESHOLD_PX = 80f
    }
}
