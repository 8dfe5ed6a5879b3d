package app.melrelin.coroutines

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for animation-core's `{ coroutineContext.durationScale }` snapshot block (private
 * lambda in the library, kind 21): the scope's motion duration scale, 1 when none is set.
 */
class ScopeAction(val scope: CoroutineScope, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
