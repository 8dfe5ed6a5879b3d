/*
 * Both helpers cast the flow to MutableStateFlow<Any?>, so a read-only StateFlow fails with
 * ClassCastException. k sets the value unconditionally when expect is null and uses compareAndSet
 * otherwise.
 */
package r9

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** setValue. */
@Suppress("UNCHECKED_CAST")
fun MutableStateFlow<*>.j(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/**
 * updateState(expect, update) of the StateFlowImpl behind this flow: with a null [expect] it sets
 * the value (setValue); else it sets it only while the value is still [expect] (compareAndSet).
 */
@Suppress("UNCHECKED_CAST")
fun StateFlow<*>.k(expect: Any?, update: Any?): Boolean {
    val flow = this as MutableStateFlow<Any?>
    if (expect == null) {
        flow.value = update
        return true
    }
    // Current 3, expect 3, update 4 gives value 4 and true; current 5 gives false and leaves the
    // value unchanged.
    return flow.compareAndSet(expect, update)
}
