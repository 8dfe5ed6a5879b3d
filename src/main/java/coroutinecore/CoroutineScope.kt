package coroutinecore

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
