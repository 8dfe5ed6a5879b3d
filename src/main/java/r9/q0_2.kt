package r9

/** kotlinx.coroutines.flow.StateFlow. */
typealias q0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
