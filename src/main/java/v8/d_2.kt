package v8

/** kotlin.coroutines.Continuation. */
typealias d_2 = kotlin.coroutines.Continuation<Any?>
