@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o9

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl

/** CancellableContinuationImpl.initCancellability() under another name. */
fun CancellableContinuation<*>.r() = (this as CancellableContinuationImpl<*>).initCancellability()
