package animation

/** androidx.compose.animation.core.AnimationSpec under another name. */
typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Any?>
