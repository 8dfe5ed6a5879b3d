package coroutinecore

typealias Job = kotlinx.coroutines.Job
