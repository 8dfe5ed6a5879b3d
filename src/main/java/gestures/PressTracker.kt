@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gestures

/** foundation's PressGestureScopeImpl (internal), the same class as [TapHandler]. */
internal typealias PressTracker = TapHandler
