package coroutinecontext

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
