@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package scroll

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** BringIntoViewRequester.bringIntoView(rect) in its compiled form: the continuation passed explicitly. */
fun BringIntoViewRequester.bringIntoView(rect: Rect?, continuation: Continuation<*>): Any? =
    (suspend { bringIntoView(rect) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
