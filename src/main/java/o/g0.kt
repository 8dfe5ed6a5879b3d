/*
 * Builds fade transitions from a given spec and combines enter or exit transitions.
 */
package o

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** fadeIn / fadeOut from compose animation's EnterExitTransition, with their default alpha. */
object g0 {
    /**
     * mask is ignored, so initialAlpha keeps fadeIn's default of 0.
     */
    fun a(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /**
     * mask is ignored, so targetAlpha keeps fadeOut's default of 0.
     */
    fun b(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)
}

/** EnterTransition.plus and ExitTransition.plus. */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
