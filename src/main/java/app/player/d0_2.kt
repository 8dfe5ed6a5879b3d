/*
 * Rethrows the exception held by a failed Result value; any other value returns without effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

/** kotlin.ResultKt's statics. */
object d0_2 {
    /** throwOnFailure: a coroutine resumed with a failure rethrows its exception. */
    fun B(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
