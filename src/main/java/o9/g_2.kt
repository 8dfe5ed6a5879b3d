@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o9

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl

/** CancellableContinuationImpl(delegate, resumeMode), its arguments in R8 order. */
fun g_2(resumeMode: Int, delegate: Continuation<*>): CancellableContinuation<Unit> =
    CancellableContinuationImpl(delegate as Continuation<Unit>, resumeMode)
