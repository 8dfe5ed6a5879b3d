package o0

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * MonotonicFrameClock.withFrameNanos(onFrame) in its compiled form: returns COROUTINE_SUSPENDED or
 * onFrame's result; a suspended call resumes [completion].
 */
@Suppress("UNCHECKED_CAST")
fun MonotonicFrameClock.r(onFrame: (Long) -> Any?, completion: Continuation<*>): Any? =
    suspend { withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
