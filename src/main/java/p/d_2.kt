package p

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/** R8 holder of animation-core's Animatable statics. */
object d_2 {
    /**
     * animateTo$default(targetValue, animationSpec, initialVelocity, block): a set mask bit takes
     * the default: bit 1 the spring spec, bit 2 the current velocity, bit 3 no block.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun c(animatable: Animatable<Float, AnimationVector1D>, targetValue: Float, spec: AnimationSpec<Float>?, block: Any?, mask: Int) =
        animatable.animateTo(
            targetValue,
            if (mask and 2 != 0) spring() else spec!!,
            animatable.velocity,
            if (mask and 8 != 0) null else block as (Animatable<Float, AnimationVector1D>.() -> Unit)?
        )
}
