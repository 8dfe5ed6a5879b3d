/*
 * Runs animate-as-state calls inside a lambda invoked with the caller's composer and returns the
 * State captured from it, so each method works only during composition.
 */
package p

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** androidx.compose.animation.core.AnimateAsStateKt in compiled form. */
@Suppress("UNCHECKED_CAST")
object f_2 {
    /** animateFloatAsState(target, spec, label). */
    fun b(target: Float, spec: AnimationSpec<*>, label: String, composer: Composer): State<Float> {
        lateinit var state: State<Float>
        // The cast is unchecked, so spec must animate Float values; a mismatch surfaces only when
        // the animation uses it.
        val content: @Composable () -> Unit = { state = animateFloatAsState(target, spec as AnimationSpec<Float>, label = label) }
        (content as (Composer, Int) -> Unit)(composer, 0)
        // Assigned synchronously by the lambda above, so it is always set here.
        return state
    }

    /** animateDpAsState(target dp, spec, label). */
    fun a(target: Float, spec: AnimationSpec<*>, label: String, composer: Composer, changed: Int, default: Int): State<Dp> {
        lateinit var state: State<Dp>
        // target is a raw number turned into Dp, so 16f animates toward 16.dp; default and changed
        // are not used.
        val content: @Composable () -> Unit = { state = animateDpAsState(target.dp, spec as AnimationSpec<Dp>, label = label) }
        (content as (Composer, Int) -> Unit)(composer, 0)
        return state
    }
}
