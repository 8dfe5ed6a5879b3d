package gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation

/**
 * Stand-in for the per-gesture block of compose foundation's detectHorizontalDragGestures
 * (private lambda in the library, kind 1): after the touch slop each horizontal move goes to
 * [onDrag]; the end of the drag calls [onDragEnd], a cancelled drag [onDragCancel].
 */
class DragGestureBlock(
    val onDragStart: Function1<Any?, Any?>,
    val onDragEnd: Function0<Any?>,
    val onDrag: Function2<Any?, Any?, Any?>,
    val onDragCancel: Function0<Any?>,
    continuation: Continuation<Any?>?,
    val kind: Int
) : suspend (AwaitPointerEventScope) -> Unit {
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = 0f
        val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change: PointerInputChange, over: Float ->
            change.consume()
            overSlop = over
        }
        if (drag != null) {
            onDragStart(Offset(drag.position.x, drag.position.y))
            onDrag(drag, overSlop)
            val ended = horizontalDrag(drag.id) { change ->
                onDrag(change, change.positionChange().x)
                change.consume()
            }
            if (ended) onDragEnd() else onDragCancel()
        }
    }

    // The block runs with the scope as its receiver (the library's restricted scope).
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: AwaitPointerEventScope) = (gesture as suspend (Any?) -> Unit)(scope)
}
