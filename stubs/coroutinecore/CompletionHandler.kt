package coroutinecore

/**
 * Stands for kotlinx.coroutines.CompletionHandler, a typealias of (Throwable?) -> Unit that has no
 * class of its own to name as a function reference's owner.
 */
interface CompletionHandler : (Throwable?) -> Unit
