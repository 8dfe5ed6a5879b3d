@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package intercept

import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** coil.intercept.RealInterceptorChain (internal in coil) under another name. */
internal typealias InterceptChain = RealInterceptorChain

/** RealInterceptorChain.proceed(request) in its compiled form: the continuation passed explicitly. */
internal fun RealInterceptorChain.proceed(request: ImageRequest, continuation: Continuation<*>): Any? =
    (suspend { proceed(request) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
