package state

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** MonotonicFrameClock.withFrameNanos(onFrame) in its compiled form: the continuation passed explicitly. */
fun <R> MonotonicFrameClock.runOnFrame(onFrame: (Long) -> R, continuation: Continuation<*>): Any? =
    (suspend { withFrameNanos(onFrame) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<R>)
