package o0

import androidx.compose.runtime.Recomposer

/** Stand-in for Recomposer.join's predicate `{ it == State.ShutDown }` (private lambda in compose runtime). */
class p1_2(arity: Int, completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == Recomposer.State.ShutDown
}
