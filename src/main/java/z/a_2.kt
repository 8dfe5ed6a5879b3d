@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package z

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** bringChildIntoView(coordinates, boundsProvider) in its compiled form: COROUTINE_SUSPENDED or Unit. */
@Suppress("UNCHECKED_CAST")
fun BringIntoViewParent.w(coordinates: LayoutCoordinates, boundsProvider: () -> Rect?, completion: Continuation<*>): Any? =
    suspend { bringChildIntoView(coordinates, boundsProvider) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
