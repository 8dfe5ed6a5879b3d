package animation

import kotlin.coroutines.Continuation

/**
 * Stand-in for the mutate block of animation-core's SeekableTransitionState.animateTo (private
 * lambda in the library): the transition is pointed at [target] and the state takes it.
 */
class SeekTask(
    val transition: TransitionDriver,
    val state: SeekableState,
    val target: Any?,
    continuation: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        transition.updateTarget(target)
        state.targetState.value = target
        return Unit
    }
}
