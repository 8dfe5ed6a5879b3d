package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Stand-in for the per-frame block of that animation (private lambda in the library); the library draws the frames. */
class p_2(val density: Any?, val request: q_2, val kind: Int) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {}
}
