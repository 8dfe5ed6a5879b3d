package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.mutableStateOf

/**
 * Stand-in for a compose foundation lazy-layout item animation (not fully identified; internal
 * to the library): p_3 = its animatable, k = the finished flag, e(running) sets whether it runs.
 */
class q_2 {
    val p_3 = Animatable(1f)
    val k = mutableStateOf(false)
    var running = false

    fun e(running: Boolean) {
        this.running = running
    }
}
