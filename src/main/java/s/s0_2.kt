@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

/** foundation's PressGestureScopeImpl (internal), the same class as gestures.TapHandler. */
internal typealias s0_2 = gestures.TapHandler
