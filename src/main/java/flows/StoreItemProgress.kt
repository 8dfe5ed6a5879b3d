package flows

/** kotlinx.coroutines.flow.MutableSharedFlow. */
typealias StoreItemProgress<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
