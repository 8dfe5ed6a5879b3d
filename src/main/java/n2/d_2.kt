package n2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** kotlin.coroutines.intrinsics' IntrinsicsKt statics (R8 holder). */
object d_2 {
    /** continuation.intercepted(). */
    fun I(continuation: Continuation<*>): Continuation<*> = continuation.intercepted()
}
