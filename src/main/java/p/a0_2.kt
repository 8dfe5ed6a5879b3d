package p

/** androidx.compose.animation.core.AnimationSpec under another name. */
typealias a0_2 = androidx.compose.animation.core.AnimationSpec<Float>
