package animation

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** tween(durationMillis) of animation-core, for Float values. */
fun tweenSpec(durationMillis: Int): TweenSpec<Float> = tween(durationMillis)
