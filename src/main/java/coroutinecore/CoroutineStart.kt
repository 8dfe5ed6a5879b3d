package coroutinecore

typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
