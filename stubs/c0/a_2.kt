package c0

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/**
 * Stand-in for compose foundation's text-field selection gesture block (private lambda in the
 * library); the library does this work at run time.
 */
class a_2(val service: Any?, val clicks: Any?, val state: Any?, continuation: Continuation<Any?>?) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {}
}
