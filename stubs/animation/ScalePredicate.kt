package animation

import kotlin.coroutines.Continuation

/** Stand-in for animation-core's `{ it > 0f }` duration-scale predicate (private lambda in the library). */
class ScalePredicate(val arity: Int, continuation: Continuation<Any?>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(p1: Any?): Boolean = (p1 as Float) > 0f
}
