/*
 * Exposes the coroutine intrinsics' suspended marker as a property.
 */
package w8

/** kotlin.coroutines.intrinsics' CoroutineSingletons. */
object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
