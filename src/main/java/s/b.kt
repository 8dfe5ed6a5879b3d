@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

import androidx.compose.foundation.gestures.ContentInViewNode
import kotlinx.coroutines.CancellableContinuation

/** ContentInViewNode.Request.continuation under another name. */
internal val ContentInViewNode.Request.b: CancellableContinuation<Unit> get() = continuation
