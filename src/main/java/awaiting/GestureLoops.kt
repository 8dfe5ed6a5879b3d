package awaiting

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Holder for compose foundation's ForEachGestureKt under another name. */
object GestureLoops {
    /** awaitEachGesture(block) in its compiled form: the caller's continuation passed explicitly. */
    @Suppress("UNCHECKED_CAST")
    fun repeatGestures(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit, continuation: Continuation<*>): Any? =
        (suspend { scope.awaitEachGesture(block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
