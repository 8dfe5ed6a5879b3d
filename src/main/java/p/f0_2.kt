package p

/** androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState, read as its State<Float>. */
typealias f0_2 = androidx.compose.runtime.State<Float>
