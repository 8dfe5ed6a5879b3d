package animation

/** androidx.compose.animation.core.InfiniteTransition under another name. */
typealias FrameAnimation = androidx.compose.animation.core.InfiniteTransition
