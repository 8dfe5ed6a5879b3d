/*
 * Builds animation specs and runs infinite-transition composables. The spec builders read a mask
 * in which a set bit replaces that argument with its default. For example, j with mode 2 and mask
 * 0 picks RepeatMode.entries[1], Reverse, and mode 0 or 3 throws IndexOutOfBoundsException. k and
 * d run their library call inside a lambda invoked with the caller's composer and return what it
 * captured, so they work only during composition.
 */
package p

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** Statics of compose animation-core's AnimationSpec functions; a set mask bit means that argument's default. */
object e_2 {
    /**
     * Bit 1 is not read, so durationMillis is always used. Example: m(300, 50, null, 2) gives
     * tween(300, 0, FastOutSlowInEasing), because bit 2 zeroes the delay and the null easing falls
     * back.
     */
    fun m(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> =
        tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

    /** spring(stiffness = [stiffness], visibilityThreshold); bit 2 of [mask] defaults the threshold. */
    fun l(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(stiffness = stiffness, visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold)

    /** infiniteRepeatable(animation, repeatMode); [mode] is the mode's ordinal + 1 (R8's unboxed enum). */
    fun j(animation: DurationBasedAnimationSpec<Float>, mode: Int, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, if (mask and 2 != 0) RepeatMode.Restart else RepeatMode.entries[mode - 1])

    /** rememberInfiniteTransition(label) in compiled form. */
    fun k(label: String, composer: Composer, changed: Int): InfiniteTransition {
        // The lambda runs synchronously inside the invoke below, so transition is set before it is
        // returned; a read before the call would throw UninitializedPropertyAccessException.
        lateinit var transition: InfiniteTransition
        val content: @Composable () -> Unit = { transition = rememberInfiniteTransition(label) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
        // Within one call site this is the same remembered transition on every recomposition.
        return transition
    }

    /** InfiniteTransition.animateFloat(initial, target, spec, label) in compiled form. */
    fun d(transition: InfiniteTransition, initialValue: Float, targetValue: Float, spec: InfiniteRepeatableSpec<Float>, label: String, composer: Composer, changed: Int, default: Int): State<Float> {
        lateinit var state: State<Float>
        // default and changed are not used; every argument is passed as given.
        val content: @Composable () -> Unit = { state = transition.animateFloat(initialValue, targetValue, spec, label) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
        // The returned State updates each frame while the transition runs; read its value where
        // recomposition should follow.
        return state
    }
}
