package c5

/** androidx.compose.animation.core.TransitionState under another name. */
typealias e_2 = androidx.compose.animation.core.TransitionState<Any?>
