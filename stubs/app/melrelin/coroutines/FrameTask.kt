package app.melrelin.coroutines

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.MotionDurationScale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the frame callback of animation-core's InfiniteTransition.run (private lambda in
 * the library, kind 4): each frame reads the context's duration scale into [durationScale]; the
 * library itself advances the animations.
 */
class FrameTask(
    val override: androidx.compose.runtime.MutableState<*>,
    val transition: InfiniteTransition,
    val durationScale: Ref.FloatRef,
    val scope: CoroutineScope,
    val kind: Int
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        durationScale.element = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
    }
}
