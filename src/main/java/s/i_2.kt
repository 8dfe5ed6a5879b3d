@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

/** androidx.compose.foundation.gestures.ContentInViewNode.Request under another name. */
internal typealias i_2 = androidx.compose.foundation.gestures.ContentInViewNode.Request
