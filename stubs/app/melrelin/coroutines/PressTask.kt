package app.melrelin.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the onPress lambda of the tap detector in ActionCoroutine variant 3 (a
 * detectTapGestures body whose owner is not identified; nothing of the app starts it). It
 * receives the press scope and offset and does nothing of its own.
 */
class PressTask(
    val scope: CoroutineScope,
    val state: androidx.compose.runtime.MutableState<*>,
    continuation: Continuation<Any?>?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}
