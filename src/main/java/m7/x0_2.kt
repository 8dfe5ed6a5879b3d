package m7

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** R8 holder of compose foundation gesture statics. */
object x0_2 {
    /** PointerInputScope.awaitEachGesture(block). */
    suspend fun R(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)
}
