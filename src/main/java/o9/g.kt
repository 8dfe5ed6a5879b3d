package o9

import kotlinx.coroutines.CancellableContinuation

/** CancellableContinuation.cancel(cause) under another name. */
fun CancellableContinuation<*>.g(cause: Throwable?) = cancel(cause)
