@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gestures

/** foundation's PressGestureScopeImpl (internal) under another name. */
internal typealias TapHandler = androidx.compose.foundation.gestures.PressGestureScopeImpl
