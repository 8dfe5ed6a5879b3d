package o9

import kotlinx.coroutines.CancellableContinuation

/** CancellableContinuation.invokeOnCancellation(handler) under another name. */
fun CancellableContinuation<*>.t(handler: Function1<Throwable?, Any?>) = invokeOnCancellation { handler(it) }
