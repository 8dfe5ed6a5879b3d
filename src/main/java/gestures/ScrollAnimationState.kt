@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gestures

/** foundation's UpdatableAnimationState (internal) under another name. */
internal typealias ScrollAnimationState = androidx.compose.foundation.gestures.UpdatableAnimationState
