@file:Suppress("DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutinecore

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.JobSupport

/** JobSupport's internal invokeOnCompletionInternal, through its public form. */
fun JobSupport.invokeOnCompletionInternal(onCancelling: Boolean, invokeImmediately: Boolean, handler: ThreadState): DisposableHandle =
    invokeOnCompletion(onCancelling, invokeImmediately, handler)
