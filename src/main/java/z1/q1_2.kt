/*
 * Exposes InfiniteAnimationPolicy's coroutine context key, for looking the policy up in a context.
 */
package z1

import androidx.compose.ui.platform.InfiniteAnimationPolicy

/** androidx.compose.ui.platform.InfiniteAnimationPolicy's companion: j = its context Key. */
object q1_2 {
    val j: InfiniteAnimationPolicy.Key get() = InfiniteAnimationPolicy.Key
}
