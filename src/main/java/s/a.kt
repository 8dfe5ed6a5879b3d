@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect

/** ContentInViewNode.Request.currentBounds under another name. */
internal val ContentInViewNode.Request.a: () -> Rect? get() = currentBounds
