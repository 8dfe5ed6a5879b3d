/*
 * Exposes the coroutine-context key for looking up an InfiniteAnimationPolicy.
 */
package platform

/** Holder of androidx.compose.ui.platform.InfiniteAnimationPolicy's context key. */
object AnimationPolicy {
    val Key = androidx.compose.ui.platform.InfiniteAnimationPolicy.Key
}
