package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate

/** animate(initialValue, targetValue, animationSpec, block) of animation-core, from rest. */
suspend fun animateValue(initialValue: Float, targetValue: Float, spec: AnimationSpec<Float>, block: (Float, Float) -> Unit) =
    animate(initialValue, targetValue, 0f, spec, block)
