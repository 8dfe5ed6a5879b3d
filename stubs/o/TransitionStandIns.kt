// Stand-ins for compose animation's internal TransitionData, Scale, EnterTransitionImpl and
// ExitTransitionImpl: they carry a scale and build the public scaleIn / scaleOut from it.
package o

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.TransformOrigin

class r0_2(val scale: Float, val transformOrigin: TransformOrigin, val animationSpec: FiniteAnimationSpec<Float>)

class w0_2(fade: Any?, slide: Any?, changeSize: Any?, val scale: r0_2?, effects: Any?, mask: Int)

fun l0_2(data: w0_2): EnterTransition =
    data.scale?.let { scaleIn(it.animationSpec, it.scale, it.transformOrigin) } ?: EnterTransition.None

fun m0_2(data: w0_2): ExitTransition =
    data.scale?.let { scaleOut(it.animationSpec, it.scale, it.transformOrigin) } ?: ExitTransition.None

typealias l0_2 = EnterTransition

typealias m0_2 = ExitTransition
