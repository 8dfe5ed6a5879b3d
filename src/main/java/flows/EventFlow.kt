package flows

/** kotlinx.coroutines.flow.SharedFlow. */
typealias EventFlow<T> = kotlinx.coroutines.flow.SharedFlow<T>
