package r9

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl). */
typealias s0_2 = MutableStateFlow<Any?>

/** setValue. */
@Suppress("UNCHECKED_CAST")
fun MutableStateFlow<*>.j(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}
