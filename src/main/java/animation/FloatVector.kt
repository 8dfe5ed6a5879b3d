package animation

/** androidx.compose.animation.core.AnimationVector1D under another name. */
typealias FloatVector = androidx.compose.animation.core.AnimationVector1D
