package gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the awaitEachGesture block of compose foundation's detectTapGestures (private
 * lambda in the library); the library does this work at run time.
 */
class PressBlock(
    val scope: CoroutineScope,
    val onPress: Function3<Any?, Any?, Any?, Any?>,
    val onTap: Function1<Any?, Any?>,
    val pressScope: Any?,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {}
}
