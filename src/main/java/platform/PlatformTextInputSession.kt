package platform

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** PlatformTextInputSession.startInputMethod(request) in its compiled form: the continuation passed explicitly. */
@Suppress("UNCHECKED_CAST")
fun PlatformTextInputSession.runSession(request: PlatformTextInputMethodRequest, continuation: Continuation<*>): Any? =
    (suspend { startInputMethod(request) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Nothing>)
