@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o9

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl

/** CancellableContinuationImpl.getResult() under another name. */
fun CancellableContinuation<*>.q(): Any? = (this as CancellableContinuationImpl<*>).getResult()
